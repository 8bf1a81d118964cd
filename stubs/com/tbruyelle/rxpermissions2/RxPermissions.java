// Stand-in for RxPermissions (not served): the permission check as an Observable, true when the
// activity holds every permission asked.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only checks; RxPermissions' request asks the user for missing permissions.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromArray(permissions)
                .all(p -> activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)
                .toObservable();
    }
}
