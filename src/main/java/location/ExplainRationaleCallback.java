/*
 * Handles PermissionX's request to explain denied permissions by showing its rationale dialog for
 * the denied list, with a fixed message and positive and negative button texts.
 */
package location;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class ExplainRationaleCallback implements ExplainReasonCallback {
    @Override
    public final void onExplainReason(ExplainScope scope, List deniedList) {
        String message = "需要您同意以下权限才能正常使用该功能";
        String positiveText = "同意";
        String negativeText = "取消";
        // Passing deniedList means the dialog covers only the permissions that were refused, not
        // the full requested set.
        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
    }
}
