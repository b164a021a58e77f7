/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

public class OrderTest {
}
