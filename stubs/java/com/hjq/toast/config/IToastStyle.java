// Stands in for Toaster's IToastStyle, the look of a toast; the app names the type only
// (app.toast.ToastStyleDefaults holds its defaults: centred, no offset, no margin).
package com.hjq.toast.config;

public interface IToastStyle {
}
