/*
 * Empty holder type for sign-in response content, with no fields.
 */
package com.ralvotro.angpai.main.page_min.signIn.del;

public final class SignInInfo {
}
