/*
 * Declares an empty class with no fields or methods.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

public class SGHSearchAdapter {
}
