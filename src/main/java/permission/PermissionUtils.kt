package permission

import android.content.Context
import permissions.dispatcher.PermissionUtils as DispatcherPermissionUtils

/** The permission checks that ImportActivity calls, handed on to PermissionsDispatcher's. */
object PermissionUtils {

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String) =
        DispatcherPermissionUtils.hasSelfPermissions(context, *permissions)

    @JvmStatic
    fun permissionsGranted(vararg grantResults: Int) =
        DispatcherPermissionUtils.verifyPermissions(*grantResults)
}
