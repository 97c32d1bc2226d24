/*
 * A short-lived entry activity that starts another activity of the same package and then closes
 * itself. onCreate switches to full screen and drops a duplicate launch that lands on top of an
 * existing task. It starts the application's startup when the application reports ready,
 * initializes the analytics tracker, fires the relaunch intent, and finally attaches itself to the
 * application. The relaunch and attach steps catch exceptions and report the message as an
 * analytics event instead of rethrowing it.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;

public class RelaunchActivity extends Activity {
     private static final String TAG = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24);
     private int launchAttempts = 0;
     /**
      * The intent built by relaunchApp; it stays in this field after it has been started.
      */
     Intent launchIntent = null;

     /**
      * Called last in onCreate, after relaunchApp has already requested finish, so the application
      * is handed an activity that is finishing.
      */
     private void initAppServices() {
          AppLogger.error(TAG,StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24));
          try {
               SdkApplication application = (SdkApplication)getApplication();
               // This cast sits inside the try, so an application of another class is reported
               // through the catch instead of crashing.
               application.attachActivity(this);
               AppLogger.error(TAG,StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24));
               AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}), StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}));
          } catch (Exception e) {
               AppLogger.info(TAG, e.getMessage());
               AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}) + e.getMessage());
          }
     }

     protected void hideSystemUi() {
          View v = getWindow().getDecorView();
          // Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
          // before they hide again. The layout flags keep the content laid out as if the bars were
          // absent, so it does not shift.
          v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
     }

     public String getResourceString(String name) {
          // getIdentifier returns 0 when no resource of that name and type exists in this package,
          // so a missing name yields an empty string instead of an exception.
          int nameResourceID = this.getResources().getIdentifier(name, StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}), this.getPackageName());
          return nameResourceID > 0 ? this.getString(nameResourceID) : "";
     }

     @SuppressLint("SourceLockedOrientationActivity")
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          // This runs before super.onCreate, so the visibility flags are set on the decor view
          // from the start.
          this.hideSystemUi();
          super.onCreate(savedInstanceState);
          // Started again on top of an existing task: close this instance
          if (!this.isTaskRoot()) {
               Intent intent = this.getIntent();
               String intentAction = intent.getAction();
               // A launch is dropped only when it carries both the expected category and the
               // expected action; other non-root launches continue down the normal path.
               if (intent.hasCategory(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24)) && intentAction != null && intentAction.equals(StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}))) {
                    this.finish();
                    return;
               }
          }

          // This cast is outside any try, so an application class other than SdkApplication makes
          // onCreate throw a ClassCastException.
          SdkApplication application = (SdkApplication)getApplication();
          if (application.isReady()) {
               AppLogger.error(TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24));
               application.startup();
          }

          // The tracker is initialized here, before relaunchApp and initAppServices make their
          // reportEvent calls.
          AnalyticsTracker.getInstance().initialize(this.getApplicationContext());
          this.relaunchApp();
          this.initAppServices();
     }

     public void relaunchApp() {
          AppLogger.gameBi(this.getApplicationContext(), AppConfig.gettOper(StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}), this));

          try {
               this.launchIntent = new Intent();
               // The action is the package name itself, so resolving the intent depends on an
               // intent filter that declares that name as its action, together with the added
               // category.
               this.launchIntent.setAction(this.getPackageName());
               this.launchIntent.addCategory(StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}));
               // NEW_TASK together with CLEAR_TOP removes the activities above an already running
               // target instead of stacking it on top of them.
               this.launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
               AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24), StringDecoder.decodeKeyed(new byte[]{}, (byte)-24, new byte[]{}));
               this.startActivity(this.launchIntent);
               // Passing zero for both animation resources turns off the transition, so the switch
               // to the target shows no animation.
               this.overridePendingTransition(0, 0);
               AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24), StringDecoder.decodeSalted((byte)-24, new byte[]{}, new byte[]{}));
               this.finish();
          } catch (Exception e) {
               AppLogger.info(TAG, e.getMessage());
               AnalyticsTracker.getInstance().reportEvent(this.getApplicationContext(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-24) + e.getMessage());
          } finally {
               // finish runs in finally, so this activity closes even when building or starting
               // the intent throws.
               this.finish();
          }

     }
}
