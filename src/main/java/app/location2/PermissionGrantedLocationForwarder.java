/*
 * Success callback that takes a Location result and publishes a copy, tagged with a "permission"
 * extra, into the owning LocationLiveData.
 */
package app.location2;

import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import callbacks.SuccessCallback;

public final class PermissionGrantedLocationForwarder implements SuccessCallback {
   public final LocationLiveData owner;

   public PermissionGrantedLocationForwarder(LocationLiveData owner) {
      this.owner = owner;
   }

   // Publishes a copy of the location, marked as obtained with the permission granted.
   @Override
   public final void onLocation(Object result) {
      LiveData liveData = this.owner;
      Location location = (Location)result;
      // A null result publishes nothing, so observers keep the previous value.
      if(location != null) {
         Location copy = new Location(location);
         Bundle extras = copy.getExtras();
         // The copy may have no extras bundle, so one is attached before the put below.
         if(extras == null) {
            copy.setExtras(new Bundle());
         }

         copy.getExtras().putString("permission", "granted");
         owner.setValue(copy);
      }
   }
}
