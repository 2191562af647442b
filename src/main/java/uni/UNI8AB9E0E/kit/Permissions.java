/*
 * Asks the user for a set of runtime permissions and passes the outcome to the given consumer.
 */
package uni.UNI8AB9E0E.kit;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class Permissions {
    public static void  checkPermission(Activity context, String[] permissionStr, Consumer<Boolean> consumer){
        // RxPermissions gives a single true only when every requested permission is granted,
        // otherwise false.
        new RxPermissions(context)
                .request(permissionStr)
                .subscribe(consumer);
    }
}
