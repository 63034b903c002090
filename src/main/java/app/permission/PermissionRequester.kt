package app.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import java.util.Arrays

/**
 * Requests runtime permissions and checks permission rationale on different API levels.
 */
abstract class PermissionRequester : kotlin.jvm.internal.g_2() {
    companion object {
        /**
         * Request the given permissions for the given activity and request code.
         *
         * @param activity      Activity on which the request is made.
         * @param permissions   Permissions that will be requested. May not contain an empty String.
         * @param requestCode   Request code.
         * @throws [IllegalArgumentException] if any of the {@code permissions} are null or an empty String.
         */
        @JvmStatic
        fun requestPermissions(
            activity: Activity,
            permissions: Array<String?>,
            requestCode: Int
        ) {
            // A set, so every dropped index is counted once when sizing the new array.
            val removedIndexes = HashSet<Int>()
            for (i in permissions.indices) {
                // Fails on the first null or empty entry before anything is requested; the whole
                // array is printed in the message.
                if (TextUtils.isEmpty(permissions[i])) {
                    val builder = StringBuilder("Permission request for permissions ")
                    throw IllegalArgumentException(
                        kotlin.collections.unsigned.a_2.i(
                            Arrays.toString(permissions),
                            " must not contain null or empty values",
                            builder
                        )
                    )
                }

                // Detect the POST_NOTIFICATIONS permission on platforms before API 33,
                // where it is left out of the request.
                if (Build.VERSION.SDK_INT < 33) {
                    // Every occurrence of POST_NOTIFICATIONS is dropped on these API levels,
                    // duplicates included.
                    if (TextUtils.equals(
                            permissions[i],
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        removedIndexes.add(i)
                    }
                }
            }

            // If original permissions are kept, no change required.
            val removedPermissionSize = removedIndexes.size
            // With nothing dropped, the caller's own array is passed on rather than a new one.
            val requestedPermissions: Array<String?> = if (removedPermissionSize > 0) {
                // Generate new permissions list without the removed permissions.
                arrayOfNulls(permissions.size - removedPermissionSize)
            } else {
                // All original permissions are kept to be requested.
                permissions
            }

            // If removed permissions are not empty, filter and construct the new permission array.
            if (removedPermissionSize > 0) {
                // If every entry was dropped, the helper is never called for this requestCode.
                if (removedPermissionSize == permissions.size) {
                    // Do nothing and return if there are no permissions to request.
                    return
                }
                // Keeps the original order; e.g. [CAMERA, POST_NOTIFICATIONS, RECORD_AUDIO] on API
                // 32 becomes [CAMERA, RECORD_AUDIO].
                var newIndex = 0
                for (i in permissions.indices) {
                    if (!removedIndexes.contains(i)) {
                        requestedPermissions[newIndex++] = permissions[i]
                    }
                }
            }
            // Let the activity validate the request code.
            if (activity is ActivityCompat.RequestPermissionsRequestCodeValidator) {
                // Runs before the request is made, so the activity sees the code first.
                activity.validateRequestPermissionsRequestCode(requestCode)
            }
            activity.requestPermissions(
                requestedPermissions,
                requestCode
            )
        }

        /**
         * Checks whether the given permission needs additional rationale to display to
         * the user when requesting it.
         *
         * @param activity   Activity to check request permission rationale.
         * @param permission Permission to check.
         * @return <code>false</code> for POST_NOTIFICATIONS before API 33, otherwise the
         * platform helper's answer.
         */
        @JvmStatic
        fun shouldShowRationale(activity: Activity, permission: String?): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            // Checked first, so below API 33 notifications never reach a platform helper.
            if (sdkInt < Build.VERSION_CODES.TIRAMISU
                && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)
            ) {
                return false
            }
            return activity.shouldShowRequestPermissionRationale(permission!!)
        }
    }
}
