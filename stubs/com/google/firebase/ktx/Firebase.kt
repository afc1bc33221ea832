// Stand-in for Firebase's KTX entry object (firebase-common-ktx is not served here): the receiver of
// Firebase.analytics, Firebase.crashlytics and Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
