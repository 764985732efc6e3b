package com.talririo.smartcall.oss;

import com.talririo.smartcall.oss.entity.OssState;

import java.io.IOException;

import io.reactivex.Observable;

/** The token the AI server takes as auth_token: the cloud-storage (OSS) login's, logging in first when there is none. */
public class OssPresenter {

    public static Observable<String> getOssToken(OssState ossState) {
        return Observable.create(emitter -> {
            CloudToken token = Oss.get().cloudToken;
            if (token != null) {
                emitter.onNext(token.token);
                emitter.onComplete();
                return;
            }
            Oss.get().login(t -> {
                if (t == null) {
                    emitter.onError(new IOException("no cloud-storage login"));
                } else {
                    emitter.onNext(t.token);
                    emitter.onComplete();
                }
            });
        });
    }
}
