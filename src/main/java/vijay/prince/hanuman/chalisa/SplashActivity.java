/*
 * Shows the splash layout with a slide-up animation on its logo view, then posts a DelayedTask to
 * run on the main thread after 5000 ms.
 */
package vijay.prince.hanuman.chalisa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import helpers.DelayedTask;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the platform rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        Animation slideUp = AnimationUtils.loadAnimation(SplashActivity.this,R.anim.slide_up);
        View logo = findViewById(R.id.splash);

        logo.startAnimation(slideUp);
        //set timer
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 16), 5000);

    }
}
