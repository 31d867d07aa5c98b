/*
 * Singleton with a private constructor and one eagerly created INSTANCE.
 */
package app.cast.framework;

public final class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();

   private SharedInstance() {
   }
}
