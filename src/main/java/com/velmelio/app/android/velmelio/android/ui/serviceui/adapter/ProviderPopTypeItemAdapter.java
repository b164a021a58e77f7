/*
 * Declares an empty public class with no fields or methods.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

public class ProviderPopTypeItemAdapter {
}
