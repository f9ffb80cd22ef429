/*
 * Runs one of three steps for a DisConnectingActivity, chosen by the action code given at
 * construction and posted to the activity's handler. Code 0 broadcasts the stop-and-disconnect
 * action and, unless the activity is destroyed, schedules code 2 two seconds later. Code 1 calls
 * handleDelayedAction, and any other code calls loadAds.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;

import checks.Preconditions;

public final class DisconnectingRunnable implements Runnable {
   /**
    * Only 0 and 1 have cases of their own; every other value, including the 2 that case 0 posts,
    * falls to the default branch.
    */
   public final int action;
   public final DisConnectingActivity activity;

   public DisconnectingRunnable(DisConnectingActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            // Stop the VPN service, then load ads after a short delay if the screen is still there.
            DisConnectingActivity activity = this.activity;
            Preconditions.checkNotNull(activity, "this$0");
            Intent stopIntent = new Intent("savashvpnStopV2rayServiceAndDisconnectIntentFilter");
            activity.sendBroadcast(stopIntent);
            // With 2000L, loadAds runs about 2 s after the broadcast, and is never scheduled if
            // the activity is already destroyed.
            if (!activity.isDestroyed()) activity.handler.postDelayed(new DisconnectingRunnable(activity, 2), 2000L);
            return;
         case 1:
            DisConnectingActivity.handleDelayedAction(this.activity);
            return;
         default:
            DisConnectingActivity.loadAds(this.activity);
      }
   }
}
