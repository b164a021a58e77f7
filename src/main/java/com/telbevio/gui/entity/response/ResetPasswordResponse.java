package com.telbevio.gui.entity.response;

/**
 * The user, logged in with the new password.
 */
public class ResetPasswordResponse extends RegisterResponse {
}
