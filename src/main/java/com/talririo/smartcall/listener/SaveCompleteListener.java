package com.talririo.smartcall.listener;

import android.content.Intent;

/** Told when a picture was picked and saved (the account's avatar): its path comes in the data. */
public interface SaveCompleteListener {
    void complete(Intent data);
}
