/*
 * Holder for the sign status returned to SignStatusCallback; it declares no fields.
 */
package com.ralvotro.angpai.main.page_min.signIn;

public final class SignStatus {
}
