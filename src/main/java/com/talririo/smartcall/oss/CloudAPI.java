package com.talririo.smartcall.oss;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The cloud-storage server's calls for video: the devices' services, the days with video, a day's playlist, deleting. */
public class CloudAPI {
    private static final CloudAPI INSTANCE = new CloudAPI();
    private final Gson gson = new Gson();

    public static CloudAPI getInstance() {
        return INSTANCE;
    }

    public interface OperatorListener {
        void operatorResult(boolean isSuccess);
    }

    /** The days of a span and whether each holds video. */
    public static class VideoDays {
        public List<Oss.VideoDay> data = new ArrayList<>();
    }

    /** The account's devices with cloud service (params: the token), on the main thread: the callers prompt to renew. */
    public Observable<List<SnCountry>> getCloudInofRx(ArrayList<Pair<String, String>> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Pair<String, String> p : params) form.add(p.first, p.second);
        return post("device_info", form.build())
                .map(json -> gson.<List<SnCountry>>fromJson(json.get("data"), new TypeToken<List<SnCountry>>() { }.getType()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Which days from begin to end (s) hold the device's video. */
    public Observable<VideoDays> getVideoDasRx(String sn, String account, String token, long begin, long end) {
        return post("video_days", video(sn, account, token, begin, end).build()).map(json -> gson.fromJson(json, VideoDays.class));
    }

    /** The address of the playlist (m3u8) of the device's video from begin to end (s). */
    public Observable<String> getPlayListByDate(String sn, String account, String token, long begin, long end, int option) {
        return post("play_list", video(sn, account, token, begin, end).add("option", String.valueOf(option)).build())
                .map(json -> json.get("url").getAsString());
    }

    /** A file of the server (a playlist), as its body. */
    public Observable<ResponseBody> downByUrl(String url) {
        return Observable.fromCallable(() -> {
            Response response = Oss.CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                if (response.body() != null) response.close();
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }

    /** Deletes the device's video from begin to end (s); the listener hears the outcome on the main thread. */
    public Disposable delectSelectVideo(String sn, String account, String token, long begin, long end, OperatorListener listener) {
        return post("delete_video", video(sn, account, token, begin, end).build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> listener.operatorResult(true), e -> listener.operatorResult(false));
    }

    private FormBody.Builder video(String sn, String account, String token, long begin, long end) {
        return new FormBody.Builder().add("sn", sn).add("account", account == null ? "" : account).add("token", token == null ? "" : token)
                .add("begin", String.valueOf(begin)).add("end", String.valueOf(end));
    }

    /** POSTs a call of the server; its JSON answer with ret 0, else an error. */
    private Observable<JsonObject> post(String name, FormBody body) {
        String url = RobotAddressV2.get().getFinalAddress() + "/oss/v1/" + name;
        return Observable.fromCallable(() -> {
            try (Response response = Oss.CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code() + " for " + url);
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (json.get("ret").getAsInt() != 0) throw new IOException(name + ": " + json.get("msg"));
                return json;
            }
        }).subscribeOn(Schedulers.io());
    }
}
