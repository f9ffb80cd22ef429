/*
 * Routes a single View.OnClickListener through an int kind. onClick casts target and argument to
 * the types that kind expects and runs one action, so each instance must be built with a matching
 * pair or the cast throws ClassCastException. Kinds 0, 1 and 3, and the default case, pass both
 * objects to a static method. Kind 2 closes a dialog and its activity itself.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import checks.Preconditions;

/** Click listener whose action is chosen by {@code kind}. */
public final class ClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ClickListener(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      // Any kind other than 0 to 3 falls through to the default branch.
      switch(this.kind) {
      case 0:
         c7_2.a((c7_2)this.target, (q6_2)this.argument, view);
         return;
      case 1:
         com.ironsource.sdk.nativeAd.f_2.a((com.ironsource.sdk.nativeAd.f_2)this.target, (com.ironsource.sdk.nativeAd.f_2.b_2)this.argument);
         return;
      case 2: {
         Dialog dialog = (Dialog)this.target;
         DisConnectingActivity activity = (DisConnectingActivity)this.argument;
         Preconditions.checkNotNull(dialog, "$dialog");
         Preconditions.checkNotNull(activity, "this$0");
         // The dialog is dismissed first, then the fixed action string is broadcast from the
         // activity, and finally the activity finishes.
         dialog.dismiss();
         activity.sendBroadcast(new Intent("savashvpnStopV2rayServiceAndDisconnectIntentFilter"));
         activity.finish();
         return;
      }
      case 3:
         ServerActivity.onDialogClick((Dialog)this.target, (ServerActivity)this.argument);
         return;
      default:
         SplashActivity.onDialogClick((Dialog)this.target, (SplashActivity)this.argument);
         return;
      }
   }
}
