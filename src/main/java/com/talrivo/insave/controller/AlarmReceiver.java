package com.talrivo.insave.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every alarm of AlarmReceiverController runs the story check.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmReceiverController.getInstance().onAlarm();
    }
}
