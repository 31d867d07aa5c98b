/*
 * Keeps the CastOptions, PrecacheStore and CastConfig given to its constructor in final fields. It
 * also keeps its own logger tagged PrecacheManager. All four are fixed once the object is built.
 */
package app.cast.framework;

import castcore.CastConfig;
import castcore.CastLogger;

import com.google.android.gms.cast.framework.CastOptions;

public class PrecacheManager {
   /**
    * Each instance creates its own logger with this tag.
    */
   private final CastLogger logger = new CastLogger("PrecacheManager");
   private final CastOptions castOptions;
   private final PrecacheStore dataProvider;
   private final CastConfig metrics;

   public PrecacheManager(CastOptions castOptions, PrecacheStore dataProvider, CastConfig metrics) {
      this.castOptions = castOptions;
      this.dataProvider = dataProvider;
      this.metrics = metrics;
   }
}
