/*
 * Shows schools in a plain list, one row per School displaying its Sname. The inflater is created
 * once in the constructor. Rows are recycled through a tagged ViewHolder, so each bind only sets
 * the text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.requestBean.School;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater lin;
    /**
     * Held by reference; getCount calls size() on it, so it must be non-null whenever the list
     * asks for rows.
     */
    private List<School> schoolList;

    public SchoolAdapter(Context context, List<School> data) {
        this.mContext = context;
        schoolList = data;
        lin = LayoutInflater.from(mContext);
    }

    public void setSchoolList(List<School> list) {
        // Swaps in the new list and redraws. Edits made to the list afterwards show only after
        // another notify.
        schoolList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schoolList.size();
    }

    @Override
    public Object getItem(int i) {
        return schoolList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id; for example, row 3 has id 3.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = lin.inflate(R.layout.school_item_layout, null);
            viewHolder.setSchoolName((TextView) convertView.findViewById(R.id.school_TextView));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.getSchoolName().setText(schoolList.get(i).getSname());
        return convertView;
    }


    /**
     * Caches the school name TextView so rebinding skips findViewById.
     */
    class ViewHolder {
        private TextView schoolName;


        public TextView getSchoolName() {
            return schoolName;
        }

        public TextView setSchoolName(TextView v) {
            this.schoolName = v;
            return v;
        }

    }
}
