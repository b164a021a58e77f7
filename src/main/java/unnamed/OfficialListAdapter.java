/*
 * Fills each quotation_official_item row from one QuotationOfficialList, putting its title into
 * tv_title and its content into tv_content.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.QuotationOfficialList;

/** Official price-trend rows: title and summary. */
public class OfficialListAdapter extends ItemAdapter<QuotationOfficialList> {

    public OfficialListAdapter(Activity activity) {
        super(activity, R.layout.quotation_official_item);
    }

    /**
     * Only the two text views are set; nothing else in the row changes per item.
     */
    @Override
    protected void update(int position, QuotationOfficialList item, ViewHolder holder) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
    }
}
