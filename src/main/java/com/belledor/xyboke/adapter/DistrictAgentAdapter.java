/*
 * Shows one row per district agent with school, task, resource and order counts, earnings, and a
 * region name. On each bind, getAgentName reads district.json from assets and parses it with
 * parseDistrictJson. It then walks province, city and district, matching the bean's pid, cid and
 * did. Clicking the manager icon reparses the file through computeAgentLevel. It then opens
 * DistrictGroupShowActivity with a group condition filtering on the id of the deepest matched
 * level. There is no constructor or setter, so mContext, picItemArrayList and mOnItemClick must be
 * assigned directly before the adapter is attached or a row is clicked.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.DistrictGroupShowActivity;
import com.belledor.xyboke.bean.DistrictAgentListBean;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.RequestTask.RequestGroupcondition;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/*
 * 区域代理 Adapter
 */
public class DistrictAgentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be assigned before the adapter is attached, since getItemCount reads its size directly.
     */
    public List<DistrictAgentListBean> picItemArrayList;

    public Context mContext;

    //点击接口
    public interface DistrictItemClickListener {
        void onItemClick(View view, int postion);
    }

    public DistrictItemClickListener mOnItemClick;

    @Override
    public int getItemCount() {

        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_districe_agent_layout, parent, false);
        return new DefaultViewHolder(view);
    }

    public final void bindDefaultViewHolder(DefaultViewHolder viewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);

        final DistrictAgentListBean agentBean = picItemArrayList.get(position);

        viewHolder.schoolValues.setText(String.valueOf(agentBean.getSchoolNum()));
        viewHolder.missionValues.setText(String.valueOf(agentBean.getSendTaskNum()));
        viewHolder.resourceValues.setText(String.valueOf(agentBean.getUserselfNum()));
        viewHolder.receiveOrderValues.setText(String.valueOf(agentBean.getDoTaskNum()));
        // The stored amount is scaled by 0.01 before formatting. For example, 12345 becomes
        // 123.45.
        viewHolder.earnValues.setText(CommonUtils.formatMoney((double) agentBean.getMoney() * 0.01));
        viewHolder.districtValues.setText(getAgentName(agentBean));

        viewHolder.managerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, DistrictGroupShowActivity.class);

                RequestTaskList requestTaskList = new RequestTaskList();

                RequestGroupcondition requestGroupcondition = new RequestGroupcondition();

                List<Integer> ids = new ArrayList<>();

                // Level 0 means no province matched. No ids are added and no pid, cid or did list
                // is set, so the activity receives a condition with none of them filled.
                switch (computeAgentLevel(agentBean)) {
                    case 1:
                        ids.add(agentBean.getPid());
                        requestGroupcondition.setPids(ids);
                        break;
                    case 2:
                        ids.add(agentBean.getCid());
                        requestGroupcondition.setCids(ids);
                        break;
                    case 3:
                        ids.add(agentBean.getDid());
                        requestGroupcondition.setDids(ids);
                        break;
                }

                requestTaskList.setGroupcondition(requestGroupcondition);

                // The whole request is passed under the key "requestTaskList".
                intent.putExtra("requestTaskList", requestTaskList);
                mContext.startActivity(intent);
            }
        });
    }

    //统计代理级别
    public final int computeAgentLevel(DistrictAgentListBean listBean) {

        // Returns 0 when no province matches or pid is null. It returns 1 for a province match, 2
        // when a city inside that province also matches cid, and 3 when a district inside that
        // city matches did. For example, matching pid and cid with an unmatched did gives 2. A
        // district is only checked inside a matched city.
        JsonUtils json = new JsonUtils();
        String districtJson = json.readAssetFile(mContext, "district.json");
        ArrayList<DistrictProvinceBean> jsonBean = parseDistrictJson(districtJson);

        //省级
        int level = 0;

        for (int i = 0; i < jsonBean.size(); i++) {
            LogUtil.logError("listBean.getPid()=" + listBean.getPid());

            if (listBean.getPid() != null) {
                LogUtil.logError("jsonBean.get(i).getPid()=" + jsonBean.get(i).getPid());

                if (listBean.getPid() == jsonBean.get(i).getPid()) {
                    level = 1;
                    //市级
                    for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                        LogUtil.logError("listBean.getCid()=" + listBean.getCid());
                        LogUtil.logError("jsonBean.get(i).getCityList().get(j).getCid()=" + jsonBean.get(i).getCityList().get(j).getCid());

                        if (listBean.getCid() != null && listBean.getCid() == jsonBean.get(i).getCityList().get(j).getCid()) {
                            level = 2;

                            //区級
                            for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getDistrictList().size(); k++) {

                                if (listBean.getDid() != null && listBean.getDid() == jsonBean.get(i).getCityList().get(j).getDistrictList().get(k).getDid()) {

                                    level = 3;
                                }
                            }
                        }
                    }
                }
            }
        }

        return level;
    }

    //获取区域代理名
    public final String getAgentName(DistrictAgentListBean listBean) {

        // The asset is reread and reparsed on every call, and each bind makes one call.
        JsonUtils json = new JsonUtils();
        String districtJson = json.readAssetFile(mContext, "district.json");
        ArrayList<DistrictProvinceBean> jsonBean = parseDistrictJson(districtJson);

        // Stays empty when pid is null or no province matches. Matched names are appended with no
        // separator, province then city then district, following the same nesting as
        // computeAgentLevel.
        String name = "";

        for (int i = 0; i < jsonBean.size(); i++) {
            LogUtil.logError("listBean.getPid()=" + listBean.getPid());

            if (listBean.getPid() != null) {
                LogUtil.logError("jsonBean.get(i).getPid()=" + jsonBean.get(i).getPid());

                if (listBean.getPid() == jsonBean.get(i).getPid()) {
                    name += jsonBean.get(i).getPname();
                    //市级
                    for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                        LogUtil.logError("listBean.getCid()=" + listBean.getCid());
                        LogUtil.logError("jsonBean.get(i).getCityList().get(j).getCid()=" + jsonBean.get(i).getCityList().get(j).getCid());

                        if (listBean.getCid() != null && listBean.getCid() == jsonBean.get(i).getCityList().get(j).getCid()) {

                            name += jsonBean.get(i).getCityList().get(j).getCname();

                            //區級
                            for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                                if (listBean.getDid() != null && listBean.getDid() == jsonBean.get(i).getCityList().get(j).getDistrictList().get(k).getDid()) {

                                    name += jsonBean.get(i).getCityList().get(j).getDistrictList().get(k).getDname();
                                }
                            }
                        }
                    }
                }
            }
        }

        return name;
    }

    /*读取城市json数据*/
    public final ArrayList<DistrictProvinceBean> parseDistrictJson(String json) {
        // Each array element is turned back into a string and mapped by Gson to a
        // DistrictProvinceBean, including the nested city and district lists that the callers
        // walk. Any exception is printed and the beans built so far are returned. A null or
        // malformed string therefore yields an empty or partial list, which makes the callers
        // return level 0 or an empty name.
        ArrayList<DistrictProvinceBean> provinceBeanList = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < provinceArray.length(); i++) {
                DistrictProvinceBean provinceBean = gson.fromJson(provinceArray.optJSONObject(i).toString(), DistrictProvinceBean.class);
                provinceBeanList.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provinceBeanList;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView districtValues;
        public TextView schoolValues;
        public TextView missionValues;
        public TextView resourceValues;
        public TextView receiveOrderValues;
        public TextView earnValues;
        public ImageView managerImageView;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            districtValues = (TextView) itemView.findViewById(R.id.district_values);
            schoolValues = (TextView) itemView.findViewById(R.id.school_Values);
            missionValues = (TextView) itemView.findViewById(R.id.mission_release_Values);
            resourceValues = (TextView) itemView.findViewById(R.id.resource_Values);
            receiveOrderValues = (TextView) itemView.findViewById(R.id.receive_order_Values);
            earnValues = (TextView) itemView.findViewById(R.id.earn_Values);
            managerImageView = (ImageView) itemView.findViewById(R.id.image_Manager);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Called without a null check, so mOnItemClick must be set before any row is clicked.
            // The position is read at click time.
            mOnItemClick.onItemClick(view, getPosition());
        }
    }
}
