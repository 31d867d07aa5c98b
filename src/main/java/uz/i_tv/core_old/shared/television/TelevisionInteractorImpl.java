/*
 * Loads a TV channel, its timeshift EPG or its upcoming EPG through a Retrofit TelevisionService
 * and reports the results to one listener. Each load method stamps requestType and enqueues its
 * call. The shared onResponse switches on requestType and passes the body to the matching dispatch
 * helper. Failures go to listener.onError with the throwable's message.
 */
package uz.i_tv.core_old.shared.television;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ph.ApiClient;

import qh.TelevisionService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.i_tv.core_old.model.DataResponse;
import uz.i_tv.core_old.model.Epg;
import uz.i_tv.core_old.model.TvChannelData;

/**
 * One instance serves all three requests. Each request gets its own callback, which sets requestType
 * to that request's kind before onResponse routes the response by it.
 */
public class TelevisionInteractorImpl implements TelevisionInteractor, Callback<DataResponse<TvChannelData>> {

    /**
     * Every load method does nothing when this is null.
     */
    private TelevisionService api;
    private TelevisionInteractor.Listener listener;
    /**
     * Only loadChannels sets this, and the value is passed back to onChannelLoaded with the loaded
     * channel.
     */
    private int channelId;
    /**
     * Shared by all requests. onResponse reads it to decide which listener method receives the
     * body.
     */
    private TvRequestTypes requestType;

    public TelevisionInteractorImpl(Context context) {
        this.api = ApiClient.create(context, TelevisionService.class);
    }

    /**
     * Formats the current time with the given pattern. On API 18 and below, the regex captures the
     * last four digits as two pairs, so a trailing "+0500" becomes "+05:00".
     */
    private String formatTimezone(SimpleDateFormat format) {
        // Older platforms format the offset as +hhmm, so the colon is inserted here
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return format.format(new Date())
                    .replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return format.format(new Date());
        }
    }

    private Callback<DataResponse<TvChannelData>> callbackFor(final TvRequestTypes type) {
        return new Callback<DataResponse<TvChannelData>>() {
            @Override
            public void onResponse(Call<DataResponse<TvChannelData>> call, Response<DataResponse<TvChannelData>> response) {
                // Setting the kind again right before delegating makes onResponse route this
                // response by its own request, even if another load started after it.
                requestType = type;
                TelevisionInteractorImpl.this.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<DataResponse<TvChannelData>> call, Throwable t) {
                TelevisionInteractorImpl.this.onFailure(call, t);
            }
        };
    }

    /**
     * Returns null when the data or the channel is missing. Otherwise it returns the channel's
     * EPG, which may itself be null.
     */
    private Epg epgOf(DataResponse<TvChannelData> data) {
        if (data.getData() == null || data.getData().getChannel() == null) return null;
        return data.getData().getChannel().getEpg();
    }

    /**
     * The timeshift list is dispatched only when both the EPG and its list are non-null.
     */
    private void dispatchTimeshift(Epg epg) {
        if (epg != null) {
            if (epg.getTimeshiftList() != null) {
                listener.onTimeshiftLoaded(epg.getTimeshiftList());
            }
        }
    }

    /**
     * Unlike timeshift, the upcoming list is passed on even when it is null.
     */
    private void dispatchUpcoming(Epg epg) {
        if (epg != null) {
            listener.onUpcomingLoaded(epg.getUpcomingList());
        }
    }

    private void dispatchChannels(DataResponse<TvChannelData> data) {
        if (data.getData() != null) {
            if (data.getData().getChannel() != null) {
                listener.onChannelLoaded(channelId, data.getData().getChannel());
            }
        }
    }

    @Override
    public void loadEpgTimeshift(int channelId) {
        if (api != null) {
            requestType = TvRequestTypes.EPG_TIMESHIFT;
            api.getTimeshift(channelId).enqueue(callbackFor(TvRequestTypes.EPG_TIMESHIFT));
        }
    }

    @Override
    public void loadChannels(int moduleId, int channelId) {
        if (api != null) {
            requestType = TvRequestTypes.CHANNELS;
            this.channelId = channelId;
            // The formatted offset is sent in the params map under "timezone", together with the
            // module and channel ids.
            SimpleDateFormat format = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
            HashMap<String, String> params =  new HashMap<>();
            params.put("timezone", formatTimezone(format));
            api.getChannel(moduleId, channelId, params).enqueue(callbackFor(TvRequestTypes.CHANNELS));
        }
    }

    @Override
    public void loadEpgUpcoming(int channelId) {
        if (api != null) {
            requestType = TvRequestTypes.EPG_UPCOMING;
            api.getUpcoming(channelId).enqueue(callbackFor(TvRequestTypes.EPG_UPCOMING));
        }
    }

    @Override
    public void setListener(TelevisionInteractor.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<DataResponse<TvChannelData>> call, Throwable t) {
        if (listener != null) {
            // The message can be null for throwables created without one.
            listener.onError(t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<DataResponse<TvChannelData>> call, Response<DataResponse<TvChannelData>> response) {
        // With no listener, the response is dropped. A null body, which Retrofit returns for
        // unsuccessful responses, dispatches nothing and reports no error.
        if (listener == null) return;
        DataResponse<TvChannelData> data = null;
        if ((data = response.body()) != null) {
            switch (requestType) {
                case CHANNELS:
                    dispatchChannels(data);
                    break;
                case EPG_TIMESHIFT:
                    // A missing data or channel object yields a null EPG, which is not dispatched.
                    dispatchTimeshift(epgOf(data));
                    break;
                case EPG_UPCOMING:
                    dispatchUpcoming(epgOf(data));
                    break;
            }
        }
    }

    /**
     * Kinds of request. The load methods and callbackFor stamp requestType with these, and
     * onResponse switches on them.
     */
    enum TvRequestTypes {
        CHANNELS, EPG_TIMESHIFT, EPG_UPCOMING
    }
}
