/*
 * Keeps three yes/no agreement flags (privacy, first privacy, adolescent) in one private
 * SharedPreferences file, reached through a single lazily built shared instance. Each getter
 * returns false until its setter has stored a value.
 */
package uni.UNI8AB9E0E.kit;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {

    /**
     * volatile lets the double-checked creation below publish a fully built object to other
     * threads.
     */
    private static volatile MyPreferences instance = null;
    private static final String NAME = "app_settings";
    private static final String KEY_FIRST_PRIVACY_AGREEMENT="first_privacy_agreement";
    private static final String KEY_PRIVACY_AGREEMENT="privacy_agreement";
    private static final String KEY_ADOLESCENT="adolescent";
    private final SharedPreferences preferences;

    /**
     * Only the context given on the first getInstance call is used; later callers share the same
     * preferences object.
     */
    private MyPreferences(Context context) {
        preferences = context.getSharedPreferences(
                NAME, Context.MODE_PRIVATE);
    }

    public static MyPreferences getInstance(Context context) {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (MyPreferences.class) {
                if (instance == null) {
                    instance = new MyPreferences(context);
                }
            }
        }
        return instance;
    }

    //隐私协议
    public void setAgreePrivacyAgreement(boolean isAgree) {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate read sees the new flag.
        preferences.edit().putBoolean(KEY_PRIVACY_AGREEMENT, isAgree).apply();
    }

    public boolean hasAgreeAdolescentAgreement(){
        return preferences.getBoolean(KEY_ADOLESCENT,false);
    }

    public void setAgreeAdolescentAgreement(boolean isAgree) {
        preferences.edit().putBoolean(KEY_ADOLESCENT, isAgree).apply();
    }

    public boolean hasAgreePrivacyAgreement() {
        return preferences.getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }
    //第一次隐私协议
    public void setFirstAgreePrivacyAgreement(boolean isAgree) {
        preferences.edit().putBoolean(KEY_FIRST_PRIVACY_AGREEMENT, isAgree).apply();
    }

    public boolean hasFirstAgreePrivacyAgreement() {
        return preferences.getBoolean(KEY_FIRST_PRIVACY_AGREEMENT, false);
    }


}
