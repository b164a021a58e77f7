/*
 * Declares no members, relying entirely on what BaseResponse provides.
 */
package com.telbevio.gui.entity.response;

public class LogoutResponse extends BaseResponse {
}
