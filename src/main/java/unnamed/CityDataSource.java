package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.Cities;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The region table (provinces, their cities, their districts) from the bundled asset
 * cities.json: rows of {sCode, sName, parentCode}, provinces under parent "0".
 */
public class CityDataSource {

    /** One row of the table. */
    static class Row extends Cities {
        String parentCode;
    }

    private final List<Row> rows;

    public CityDataSource(Context context) {
        List<Row> read = null;
        try {
            InputStreamReader in = new InputStreamReader(context.getAssets().open("cities.json"), "UTF-8");
            read = new Gson().fromJson(in, new TypeToken<List<Row>>() {
            }.getType());
            in.close();
        } catch (Exception e) {
            Logger.error(e, "");
        }
        rows = read == null ? new ArrayList<Row>() : read;
    }

    public ArrayList<Cities> getChildren(String parentCode) {
        ArrayList<Cities> children = new ArrayList<>();
        for (Row row : rows) {
            if (row.parentCode.equals(parentCode)) children.add(row);
        }
        return children;
    }
}
