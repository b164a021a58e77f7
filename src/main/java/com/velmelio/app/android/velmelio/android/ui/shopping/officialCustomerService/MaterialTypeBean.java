/*
 * Adds nothing to GMCircleBlockTypeBean; it carries the same fields and behaviour under a name in
 * this package.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMCircleBlockTypeBean;

public class MaterialTypeBean extends GMCircleBlockTypeBean {
}
