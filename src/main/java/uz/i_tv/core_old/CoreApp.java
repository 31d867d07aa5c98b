package uz.i_tv.core_old;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import com.danikula.videocache.HttpProxyCacheServer;

import com.danikula.videocache.file.FileNameGenerator;

public class CoreApp {

    public static int initCount = 0;
    private static HttpProxyCacheServer simpleCache;

    /**
     * @return Returns the shared {@link HttpProxyCacheServer} instance, creating it on first use.
     */
    public static HttpProxyCacheServer getCache(Context context) {
        // Not synchronized, so this is meant to be called from one thread, normally the main
        // thread.
        if (simpleCache == null) {
            // The application context is stored so that the static cache never holds on to an
            // Activity.
            simpleCache = createCache(context.getApplicationContext());
        }
        return simpleCache;
    }

    private static HttpProxyCacheServer createCache(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(new File(context.getCacheDir(), "video-cache"))
                .fileNameGenerator(new Mp4UrlNormalizer())
                .build();
    }

    /**
     * Cuts everything after the first "mp4" so URLs that differ only in their tail map to the same name.
     */
    private static class Mp4UrlNormalizer implements FileNameGenerator {


        @Override
        public String generate(String url) {
            String regex = "mp4.*";
            // Everything from the first "mp4" on is dropped and "mp4" is added back, so
            // "a.mp4?t=1" becomes "a.mp4". A URL with no "mp4" just gets it appended, so "a"
            // becomes "amp4".
            return url.replaceAll(regex, "") + "mp4";
        }
    }

    public enum AppType {
        TV, TV_BOX, PHONE, NONE
    }
}
