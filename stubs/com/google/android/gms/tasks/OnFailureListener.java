// Stand-in for Play services Tasks' OnFailureListener (play-services-tasks is not served here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
