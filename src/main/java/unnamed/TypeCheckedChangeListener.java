package unnamed;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;
import com.telbevio.gui.widgets.MRadioGroup;

/** The supply/demand switch of the publishing form: rb_gy is supply (1), rb_qg demand (2). */
public class TypeCheckedChangeListener implements MRadioGroup.OnCheckedChangeListener {
    private final SupplyDemandAddActivity host;

    public TypeCheckedChangeListener(SupplyDemandAddActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(MRadioGroup group, int checkedId) {
        host.type = checkedId == R.id.rb_qg ? 2 : 1;
    }
}
