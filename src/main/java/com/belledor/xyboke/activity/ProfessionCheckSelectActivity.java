/*
 * Lets the user tick majors grouped under parent options, then hands the ticked set back to the
 * caller. onCreate reads the full option tree and an earlier selection from the intent. It marks
 * in the tree each major that the earlier selection has selected, then gives the tree to the
 * adapter. Adapter child clicks edit newProfessionList, which onCreate makes the same list object
 * as the earlier selection. submitSelection, confirmSelection and the back key each count the
 * selected majors, build a tips string and return the list with RESULT_OK, but only when the list
 * is non-empty.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.adapter.MajorTreeAdapter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;

public class ProfessionCheckSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener
{

	public Context mContext;
	@BindView(R.id.topbar)
	public TopBarView topbar;
	//展开的listview
	@BindView(R.id.eList)
	public ExpandableListView professionListView;

	//适配器
	public MajorTreeAdapter professionCheckBoxItemAdapter;

	public ArrayList<OptionBody> optionBodyArrayList = new ArrayList<>();
	/**
	 * Earlier selection from the caller; after onCreate it and newProfessionList are one list, so
	 * an edit made through either name shows in both.
	 */
	public ArrayList<OptionBody> selectOptionBodyArrayList = new ArrayList<>();
	public ArrayList<OptionBody> newProfessionList = new ArrayList<>();

	/**
	 * Count of selected majors, reset to zero before each count.
	 */
	public int schoolNumber;
	@BindView(R.id.mLoadView)
	public LoadingView mLoadView;
	@BindView(R.id.mViewSwitcher)
	public ViewSwitcher mViewSwitcher;

	public Unbinder unbinder;
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_check_layout);
		unbinder = ButterKnife.bind(this);
		// Child 0 shows the loading view; child 1, the list, is shown only once there is data.
		mViewSwitcher.setDisplayedChild(0);
		mLoadView.updateState(LoadingView.State.ing);
		// Both extras are required here, because size() is called on each a few lines below.
		optionBodyArrayList = (ArrayList<OptionBody>)getIntent().getSerializableExtra("optionBodyArrayList");
		selectOptionBodyArrayList =  (ArrayList<OptionBody>)getIntent().getSerializableExtra("optionmajorBeanArrayList");
		LogUtil.logError("selectOptionBodyArrayList.size()=" + selectOptionBodyArrayList.size());
		// Aliases rather than copies the list, so the returned list starts from the caller's
		// selection.
		newProfessionList = selectOptionBodyArrayList;
		LogUtil.logError("newProfessionList.size()=" + newProfessionList.size());
		LogUtil.logError("optionBodyArrayList.size()=" + optionBodyArrayList.size());

		mContext = this;
		topbar.setTitle(getString(R.string.major_select));

		//将adapter加入listview中
		initAdapter();
		if (optionBodyArrayList.size() > 0)
		{
			/**
			 * 如果之前已经选过，那么在后面进行标记
			 */
			if (selectOptionBodyArrayList.size() > 0)
			{
				// Matching is by mid across all groups. If the earlier selection holds mid "m1"
				// with isSelect true, every tree major with mid "m1" in any group is set selected.
				// Unselected earlier entries leave the tree untouched, and no flag is ever cleared
				// here.
				for (int b = 0; b < selectOptionBodyArrayList.size(); b++)
				{
					for (int c = 0; c < selectOptionBodyArrayList.get(b).getOptionmajor().size(); c++)
					{
						String mId = selectOptionBodyArrayList.get(b).getOptionmajor().get(c).getMid();
						for (int x = 0; x < optionBodyArrayList.size(); x++)
						{
							for (int y = 0; y < optionBodyArrayList.get(x).getOptionmajor().size(); y++)
							{
								if (optionBodyArrayList.get(x).getOptionmajor().get(y).getMid().equals(mId)
								&& selectOptionBodyArrayList.get(b).getOptionmajor().get(c).isSelect())
								{
									optionBodyArrayList.get(x).getOptionmajor().get(y).setSelect(true);
								}
							}
						}
					}
				}
			}
			professionCheckBoxItemAdapter.setParents(optionBodyArrayList);
			mViewSwitcher.setDisplayedChild(1);
		} else
		{
			// An empty tree keeps the switcher on the loading child and shows the empty state
			// instead.
			mLoadView.updateState(LoadingView.State.empty);
		}
		topbar.setClickListener(this);
	}

	public final void initAdapter() {
		professionCheckBoxItemAdapter = new MajorTreeAdapter(mContext);
		professionListView.setAdapter(professionCheckBoxItemAdapter);
		//子选项勾选状态变化时同步更新newProfessionList
		professionCheckBoxItemAdapter
				.setOnChildTreeViewClickListener(new MajorTreeAdapter.OnChildClickListener()
				{

                        //子选项的点击事件，isSelect表明该子管的状态是被点击还是未被点击

                        @Override
                        public void onChildClick(int groupPosition, int childPosition, boolean isSelect, OptionBody optionBody) {
                            // Only zeroed here; the count itself happens when the result is built.
                            schoolNumber = 0;
							LogUtil.logError("isSelect="+isSelect);
                            LogUtil.logError("schoolNumber="+schoolNumber);
                            LogUtil.logError("optionBody="+optionBody.getSname());
							LogUtil.logError("optionBody.getStype()"+optionBody.getSid());
                            // Records whether newProfessionList already has a group with the
                            // clicked group's sid.
                            boolean isExitMajor =false;
                            if (isSelect)
                            {
								LogUtil.logError("newProfessionList.size()="+newProfessionList.size());
								for(int i=0;i<newProfessionList.size();i++)
								{
									LogUtil.logError("newProfessionList.get(i).getStype()"+newProfessionList.get(i).getSid());
									LogUtil.logError("optionBody.getSid()"+optionBody.getSid());
									if ((newProfessionList.get(i).getSid() == optionBody.getSid()))
									{
										LogUtil.logError("newProfessionList.get(i).getOptionmajor().size()"+newProfessionList.get(i).getOptionmajor().size());
										for(int a=0;a<newProfessionList.get(i).getOptionmajor().size();a++)
										{
											LogUtil.logError("newProfessionList.get(i).getOptionmajor().get(a).getMid()"+newProfessionList.get(i).getOptionmajor().get(a).getMid());
											LogUtil.logError("optionBody.getOptionmajor().get(childPosition).getMid()"+optionBody.getOptionmajor().get(childPosition).getMid());
											// Within the matching group, every major whose mid
											// equals the clicked child's mid is set selected, with
											// no early exit.
											if (newProfessionList.get(i).getOptionmajor().get(a).getMid().equals(optionBody.getOptionmajor().get(childPosition).getMid()))
											{
												newProfessionList.get(i).getOptionmajor().get(a).setSelect(true);
											}
										}
										isExitMajor=true;
										// Stops at the first group with the same sid, so a later
										// group sharing that sid is never updated on select.
										break;
									}
								}
								LogUtil.logError("isExitMajor="+isExitMajor);
								if(!isExitMajor)
								{
									LogUtil.logError("optionBody.getOptionmajor().size()="+optionBody.getOptionmajor().size());
									// With no matching group, the adapter's whole optionBody is
									// appended. All of its majors come along with their current
									// flags, and those flags are counted later.
									newProfessionList.add(optionBody);
								}
                            }else
							{
								// Deselect has no group-level break: it scans every group with the
								// clicked sid and clears the first major whose mid matches in
								// each. If no group matches, nothing changes.
								LogUtil.logError("newProfessionList.size()="+newProfessionList.size());
								for(int i=0;i<newProfessionList.size();i++)
								{
									LogUtil.logError("newProfessionList.get(i).getSid()"+newProfessionList.get(i).getSid());
									LogUtil.logError("optionBody.getSid()"+optionBody.getSid());
									LogUtil.logError("optionBody.getOptionmajor().get(childPosition).getMid()"+optionBody.getOptionmajor().get(childPosition).getMid());
									if ((newProfessionList.get(i).getSid() == optionBody.getSid()))
									{
										for(int a=0;a<newProfessionList.get(i).getOptionmajor().size();a++)
										{
											LogUtil.logError("newProfessionList.get(i).getOptionmajor().get(a).getMid()"+newProfessionList.get(i).getOptionmajor().get(a).getMid());
											LogUtil.logError("optionBody.getOptionmajor().get(childPosition).getMid()"+optionBody.getOptionmajor().get(childPosition).getMid());
											if (newProfessionList.get(i).getOptionmajor().get(a).getMid().equals(optionBody.getOptionmajor().get(childPosition).getMid()))
											{
												newProfessionList.get(i).getOptionmajor().get(a).setSelect(false);
												break;
											}
										}
									}
								}
							}
							LogUtil.logError("newProfessionList="+newProfessionList.size());
							LogUtil.logError("schoolNumber="+schoolNumber);
                        }
                    });
	}
	@Override public void submitSelection()
	{
		LogUtil.logError("newProfessionList.size()=" + newProfessionList.size());
		// An empty list returns nothing and leaves the activity open.
		if (newProfessionList.size() > 0)
		{
			String tips = "";
			schoolNumber = 0;

			// Counts selected majors over all groups. Example: groups with flags [true, false] and
			// [true] give 2, so tips is "2" followed by the profession_check_tips string. A count
			// of 0 gives the unlimited string instead.
			for(int i=0;i<newProfessionList.size();i++)
			{
				for(int a=0;a<newProfessionList.get(i).getOptionmajor().size();a++)
				{
					LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().getSname"+newProfessionList.get(i).getSname());
					LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().get("+a+").getMname"+newProfessionList.get(i).getOptionmajor().get(a).getMname());

					if(newProfessionList.get(i).getOptionmajor().get(a).isSelect())
					{
						schoolNumber+=1;
					}
				}
			}
			if (schoolNumber > 0)
			{
				tips = schoolNumber + getString(R.string.profession_check_tips);
			} else
			{
				tips = getString(R.string.unlimited);
			}
			LogUtil.logError("tips="+tips);
			Intent intent = new Intent();
			intent.putExtra("tips", tips);
			Bundle bundle=new Bundle();
			// The caller reads the list under key "newProfessionList" and the summary under
			// "tips".
			bundle.putSerializable("newProfessionList",newProfessionList);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Builds and returns exactly the same result as submitSelection.
	 */
	@Override public void confirmSelection() {
		LogUtil.logError("newProfessionList.size()=" + newProfessionList.size());
		if (newProfessionList.size() > 0)
		{
			String tips = "";
			schoolNumber = 0;

			for(int i=0;i<newProfessionList.size();i++)
			{
				for(int a=0;a<newProfessionList.get(i).getOptionmajor().size();a++)
				{
					LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().getSname"+newProfessionList.get(i).getSname());
					LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().get("+a+").getMname"+newProfessionList.get(i).getOptionmajor().get(a).getMname());

					if(newProfessionList.get(i).getOptionmajor().get(a).isSelect())
					{
						schoolNumber+=1;
					}
				}
			}
			if (schoolNumber > 0)
			{
				tips = schoolNumber + getString(R.string.profession_check_tips);
			} else
			{
				tips = getString(R.string.unlimited);
			}
			LogUtil.logError("tips="+tips);
			Intent intent = new Intent();
			intent.putExtra("tips", tips);
			Bundle bundle=new Bundle();
			bundle.putSerializable("newProfessionList",newProfessionList);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override public void onDestroy()
	{
		// Nulls the bound view fields before the base class tears down; no bound view may be used
		// after this.
		unbinder.unbind();
		super.onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back returns the result only when the list is non-empty, using the same counting as
		// submitSelection.
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			LogUtil.logError("newProfessionList.size()=" + newProfessionList.size());
			if (newProfessionList.size() > 0)
			{
				String tips = "";
				schoolNumber = 0;

				for(int i=0;i<newProfessionList.size();i++)
				{
					for(int a=0;a<newProfessionList.get(i).getOptionmajor().size();a++)
					{
						LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().getSname"+newProfessionList.get(i).getSname());
						LogUtil.logError("newProfessionList.get("+i+").getOptionmajor().get("+a+").getMname"+newProfessionList.get(i).getOptionmajor().get(a).getMname());

						if(newProfessionList.get(i).getOptionmajor().get(a).isSelect())
						{
							schoolNumber+=1;
						}
					}
				}
				if (schoolNumber > 0)
				{
					tips = schoolNumber + getString(R.string.profession_check_tips);
				} else
				{
					tips = getString(R.string.unlimited);
				}
				LogUtil.logError("tips="+tips);
				Intent intent = new Intent();
				intent.putExtra("tips", tips);
				Bundle bundle=new Bundle();
				bundle.putSerializable("newProfessionList",newProfessionList);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		// Reached for every key, including back after finish() has been called, so the default key
		// handling still runs.
		return super.onKeyDown(keyCode, event);
	}
}
