/*
 * Keeps a serializable list of per-channel cache entries, each made of a preview id, a channel and
 * an EPG. findByPreviewId scans the list and returns the first entry whose id matches, or null.
 * addChannelCache gives an entry a generated EPG when it has none, then appends it unless an entry
 * with the same preview id is already present.
 */
package uz.i_tv.core_old.utils;

import java.io.Serializable;
import java.util.ArrayList;

import uz.i_tv.core_old.model.Epg;
import uz.i_tv.core_old.model.TVChannel;

public class TelevisionCacheUtil implements Serializable {

    private ArrayList<TelevisionChannelCache> televisionChannelCaches = new ArrayList<>();

    public TelevisionChannelCache findByPreviewId(int previewId) {
        for (TelevisionChannelCache televisionChannelCache: televisionChannelCaches) {
            if (televisionChannelCache.getPreviewId() == previewId) {
                return televisionChannelCache;
            }
        }
        return null;
    }

    public void addChannelCache(TelevisionChannelCache channelCache) {
        // The EPG is filled in before the duplicate check, so even an entry that is rejected gets
        // a generated EPG.
        if (channelCache.getEpg() == null) {
            channelCache.setEpg(Epg.generateEpg());
        }
        // contains uses equals, which compares preview ids. For a duplicate, the stored entry
        // stays and the new one is discarded.
        if (!televisionChannelCaches.contains(channelCache)) {
            televisionChannelCaches.add(channelCache);
        }
    }

    public static class TelevisionChannelCache implements Serializable {

        private int previewId;
        private Epg epg;
        private TVChannel tvChannel;

        public TelevisionChannelCache(int previewId, TVChannel tvChannel, Epg epg) {
            this.previewId = previewId;
            this.tvChannel = tvChannel;
            this.epg = epg;
        }

        private int getPreviewId() {
            return previewId;
        }

        public Epg getEpg() {
            return epg;
        }

        public TVChannel getTvChannel() {
            return tvChannel;
        }

        public void setEpg(Epg epg) {
            this.epg = epg;
        }


        @Override
        public boolean equals(Object o) {
            if (o instanceof TelevisionChannelCache) {
                return ((TelevisionChannelCache) o).getPreviewId() == getPreviewId();
            }
            // For objects that are not cache entries, this falls back to Object's identity
            // comparison.
            return super.equals(o);
        }
    }

}
