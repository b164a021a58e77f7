/*
 * Reuses GMCircleBlockTypeBean unchanged as a separate type and declares no members of its own.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.model;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMCircleBlockTypeBean;

public class RefundType extends GMCircleBlockTypeBean {
}
