/*
 * Static helpers that start the app's screens, packing arguments into Intent extras under fixed
 * string keys and applying a slide-in transition. Each start method builds an Intent and starts
 * it. It overrides the transition only when the Context is an AppCompatActivity, then hands the
 * Context to AppUtils.finishActivity if finishCurrent is true. Model objects are wrapped with
 * Parceler and stored under the key "list", so a receiving screen must unwrap that key with
 * Parcels.unwrap and the expected type. The key strings are a contract with the receiving
 * activities: renaming one here without matching it there loses the value.
 */
package co.brivedex.niazjoo.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.Models.BaseModel.CartBase;
import co.brivedex.niazjoo.Models.BaseModel.Images;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.FullscreenImageActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import java.util.List;

import org.parceler.Parcels;

/**
 * رفتن به اکتیوتی‌ها اینجا تعریف می‌شود.
 */
public class ActivityNavigator {

    // ------ Navigation methods ------

    /** رفتن به صفحه اصلی */
    public static void openMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // finishAffinity closes this activity and every one below it in the task with the same
        // affinity, so MainActivity starts as the new root and Back does not return to earlier
        // screens. startActivity still works afterwards because finishing takes effect later.
        androidx.core.app.ActivityCompat.finishAffinity(activity);
        activity.startActivity(intent);
    }

    /** رفتن به کد OTP با شماره تلفن و وضعیت کاربر جدید */
    public static void openOtpCode(Activity activity, String phoneNumber, boolean isNewUser) {
        Intent intent = new Intent(activity, OtpCode.class);
        // PhoneNumberTag and isNewUserTag are the keys the OTP screen must use to read these
        // values back.
        intent.putExtra("PhoneNumberTag", phoneNumber);
        intent.putExtra("isNewUserTag", isNewUser);
        activity.startActivity(intent);
    }

    /** رفتن به کد OTP با ثبت‌نام */
    public static void openOtpCodeWithRegister(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, OtpCodeWithRegister.class);
        // Uses the same PhoneNumberTag key as openOtpCode, so both OTP screens read the number the
        // same way.
        intent.putExtra("PhoneNumberTag", phoneNumber);
        activity.startActivity(intent);
    }


    /** start activity by class ,Base FUn */

    public static void startActivityWithTransition(Context c,
                                                   Class<? extends android.app.Activity> newActivityClass,
                                                   boolean finishCurrent) {
        // Only the target class is passed, so the new screen gets no extras.
        c.startActivity(new Intent(c, newActivityClass));
        // The slide_in_right and fade_out pair is applied only for an AppCompatActivity. Any other
        // Context starts with the default animation.
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        // Finishing happens after startActivity, so the new screen is already started when the
        // current one is closed.
        if (finishCurrent)
            AppUtils.finishActivity(c);
    }

    public static void startActivityWithIntAndString(Context c,
                                                     Class<? extends android.app.Activity> newActivityClass,
                                                     boolean finishCurrent, int code, String codeString) {
        Intent intent = new Intent(c, newActivityClass);
        // The int is always stored under "int". The string goes under "String" only when it is
        // non-null and non-empty, so getStringExtra returns null for both an empty and a missing
        // value.
        intent.putExtra("int", code);

        if (codeString != null && !codeString.equals(""))
            intent.putExtra("String", codeString);

        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }


    public static void startActivityWithAddress(Context c,
                                                Class<? extends android.app.Activity> newActivityClass,
                                                boolean finishCurrent, AddressBase model) {
        Bundle bundle = new Bundle();
        // Parcels.wrap turns the model into a Parcelable. The receiver must call Parcels.unwrap on
        // "list" to get the AddressBase back.
        bundle.putParcelable("list", Parcels.wrap(model));

        Intent intent = new Intent(c, newActivityClass);
        intent.putExtras(bundle);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }


    public static void startActivityWithIntsAndFlag(Context c,
                                                    Class<? extends android.app.Activity> newActivityClass,
                                                    boolean finishCurrent, int code, int code2, boolean flag) {
        Intent intent = new Intent(c, newActivityClass);
        intent.putExtra("int", code);
        intent.putExtra("int2", code2);
        // Two ints and a boolean travel under "int", "int2" and "Boolean". A receiver reading with
        // defaults cannot tell a missing value from 0 or false.
        intent.putExtra("Boolean", flag);

        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }


    public static void startActivityWithOrder(Context c,
                                              Class<? extends android.app.Activity> newActivityClass,
                                              boolean finishCurrent, OrderCreate.Results results) {
        Bundle bundle = new Bundle();
        // OrderCreate.Results uses the same "list" key as the other model methods, so the receiver
        // must know which type to unwrap.
        bundle.putParcelable("list", Parcels.wrap(results));

        Intent intent = new Intent(c, newActivityClass);
        intent.putExtras(bundle);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }

    public static void startActivityWithCart(Context c,
                                             Class<? extends android.app.Activity> newActivityClass,
                                             boolean finishCurrent, CartBase model) {
        Bundle bundle = new Bundle();
        // The cart is wrapped the same way, under "list".
        bundle.putParcelable("list", Parcels.wrap(model));

        Intent intent = new Intent(c, newActivityClass);
        intent.putExtras(bundle);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }

    public static void startActivityWithProduct(Context c,
                                                Class<? extends android.app.Activity> newActivityClass,
                                                boolean finishCurrent, Products model, int intValue) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", Parcels.wrap(model));

        // Unlike startActivityWithIntAndString, the int here goes into the bundle beside the
        // wrapped product, still under "int".
        bundle.putInt("int", intValue);

        Intent intent = new Intent(c, newActivityClass);
        intent.putExtras(bundle);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }

    public static void startActivityWithMarket(Context c,
                                               Class<? extends android.app.Activity> newActivityClass,
                                               boolean finishCurrent, Markets model, String string) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", Parcels.wrap(model));

        // The string is stored even when null or empty, unlike startActivityWithIntAndString,
        // which drops empty strings.
        bundle.putString("String", string);

        Intent intent = new Intent(c, newActivityClass);
        intent.putExtras(bundle);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
            AppUtils.finishActivity(c);
    }

    public static void startActivityWithTitleAndUrl(Context c,
                                                    Class<? extends android.app.Activity> newActivityClass,
                                                    boolean finishCurrent, String title, String url) {

        Intent intent = new Intent(c, newActivityClass);
        // Title and URL go under "titlePage" and "url" with no check, so null values are stored as
        // null extras.
        intent.putExtra("titlePage", title);
        intent.putExtra("url", url);
        c.startActivity(intent);
        if (c instanceof AppCompatActivity) {
            ((AppCompatActivity) c).overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        }

        if (finishCurrent)
          AppUtils.finishActivity(c);
    }


    // open image

    public static void openFullscreenImages(android.app.Activity activity,
                                            View imageView,
                                            List<Images> images,
                                            String url, int pos) {
        Intent intent = new Intent(activity, FullscreenImageActivity.class);

        int[] screenLocation = new int[2];

        // Fills screenLocation with the view's left and top pixel coordinates on the whole screen,
        // for example {40, 620}. These, plus the view's width and height, tell the fullscreen
        // screen where the tapped image sits.
        imageView.getLocationOnScreen(screenLocation);

        Bundle bundle = new Bundle();
        // The whole image list is wrapped under "model" and pos is the selected index. "image"
        // carries the tapped URL separately.
        bundle.putParcelable("model", Parcels.wrap(images));
        bundle.putString("image", url);
        bundle.putInt("left", screenLocation[0]);
        bundle.putInt("top", screenLocation[1]);
        bundle.putInt("height", imageView.getHeight());
        bundle.putInt("width", imageView.getWidth());
        bundle.putInt("pos", pos);

        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the window transition, so no slide plays as the
        // image opens.
        activity.overridePendingTransition(0, 0);
    }

}
