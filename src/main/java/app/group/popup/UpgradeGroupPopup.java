/*
 * Builds a choice popup whose buttons are relabelled and hidden according to a group type code and
 * the groups that already exist. The constructor inflates the layout, finds the four buttons,
 * adjusts them in a switch on groupType, and then gives every button the same caller-supplied
 * click listener. Because of that, the caller must tell the choices apart by view id. Releasing a
 * touch above the content view's top edge closes the popup.
 */
package app.group.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CreateGroupBean;

public class UpgradeGroupPopup extends PopupWindow {
	public View mMenuView;
	public Button patriarchBtn;
	public Button classBtn;
	public Button artBtn;
	public Button cancelBtn;

	@SuppressLint("InflateParams")
	public UpgradeGroupPopup(Context context, View.OnClickListener itemsOnClick, int groupType, CreateGroupBean createGroupBean) {
		super(context);  
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's XML layout params are not applied; the
		// window's width and height are set further down instead.
		mMenuView = inflater.inflate(R.layout.view_upgrade_group_layout, null);

		patriarchBtn = ButterKnife.findById(mMenuView, R.id.patriarch_group_Button);
		classBtn = ButterKnife.findById(mMenuView, R.id.class_group_Button);
		artBtn = ButterKnife.findById(mMenuView, R.id.art_Button);
		cancelBtn = ButterKnife.findById(mMenuView, R.id.cancel_Button);
		// Any groupType not listed keeps the labels and visibility from the layout; only type 5
		// makes the art button visible here.
		switch (groupType) {
			case 2://微信
				// A class group on either platform hides the parent-group choice, but the class
				// choice is hidden only when the existing class group is on WeChat; the
				// parent-group rule mirrors this. Example: only a QQ class group exists, so the
				// parent button goes and the WeChat class button stays.
				if(createGroupBean != null) {
					if (createGroupBean.isHasClassWeChatGroup() || createGroupBean.isHasClassQQGroup()) {
						patriarchBtn.setVisibility(View.GONE);
						if (createGroupBean.isHasClassWeChatGroup()) {
							classBtn.setVisibility(View.GONE);
						}
					}
					if (createGroupBean.isHasPatriarchWeChatGroup() || createGroupBean.isHasPatriarchQQGroup()) {
						classBtn.setVisibility(View.GONE);
						if (createGroupBean.isHasPatriarchWeChatGroup()) {
							patriarchBtn.setVisibility(View.GONE);
						}
					}
				}
				patriarchBtn.setText(context.getString(R.string.weChat_patriarch_group));//微信家长群
				classBtn.setText(context.getString(R.string.weChat_class_group));//微信班级群
				break;
			case 4://qq
				// These lines only log state; the null check stops them failing when no bean is
				// given.
				LogUtil.logError("createGroupBean.isHasClassQQGroup()" + (createGroupBean != null && createGroupBean.isHasClassQQGroup()));
				LogUtil.logError("createGroupBean.isHasClassQQGroup()" + (createGroupBean != null && createGroupBean.isHasClassQQGroup()));
				LogUtil.logError("createGroupBean.isHasClassQQGroup()" + (createGroupBean != null && createGroupBean.isHasClassQQGroup()));
				LogUtil.logError("createGroupBean.isHasClassQQGroup()" + (createGroupBean != null && createGroupBean.isHasClassQQGroup()));
				LogUtil.logError("createGroupBean.isHasClassQQGroup()" + (createGroupBean != null && createGroupBean.isHasClassQQGroup()));
				// Same rules as the WeChat case with the platforms swapped, so only an existing QQ
				// group also hides the button of its own kind.
				if(createGroupBean != null) {
					if (createGroupBean.isHasClassQQGroup() || createGroupBean.isHasClassWeChatGroup()) {
						patriarchBtn.setVisibility(View.GONE);
						if (createGroupBean.isHasClassQQGroup()) {
							classBtn.setVisibility(View.GONE);
						}
					}
					if (createGroupBean.isHasPatriarchQQGroup() || createGroupBean.isHasPatriarchWeChatGroup()) {
						classBtn.setVisibility(View.GONE);
						if (createGroupBean.isHasPatriarchQQGroup()) {
							patriarchBtn.setVisibility(View.GONE);
						}
					}
				}
				patriarchBtn.setText(context.getString(R.string.qq_patriarch_group));//QQ家长群
				classBtn.setText(context.getString(R.string.qq_class_group));//QQ班级群
				break;
			case 5:
				artBtn.setText(context.getString(R.string.art));
				artBtn.setVisibility(View.VISIBLE);
				patriarchBtn.setText(context.getString(R.string.science));//理
				classBtn.setText(context.getString(R.string.arts));//文
				// The cancel button gets a new label here but still reports through the shared
				// listener, so the caller decides what it means for this type.
				cancelBtn.setText(context.getString(R.string.not_fen));
				break;
			case 6:
				patriarchBtn.setText(context.getString(R.string.group_patriarch));//家长群
				classBtn.setText(context.getString(R.string.group_class));//班级群
				break;
			case 9:
				patriarchBtn.setText(context.getString(R.string.add_coupon));
				// This label is a literal string rather than a resource, so it is not localised.
				classBtn.setText("添加礼品券");
				break;
			case 10:
				patriarchBtn.setText(context.getString(R.string.unreceive_product));
				classBtn.setText(context.getString(R.string.receive_product));
				break;
		}


		// 取消按钮
		cancelBtn.setOnClickListener(itemsOnClick);
		// 设置按钮监听
		patriarchBtn.setOnClickListener(itemsOnClick);

		// The art button gets the listener even while hidden; a view set to GONE receives no
		// clicks.
		artBtn.setOnClickListener(itemsOnClick);

		classBtn.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x333333);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {

				// Compares the release point, measured in the view's own coordinates, with the
				// view's top offset inside its parent; a release above that offset closes the
				// popup.
				int top = mMenuView.getTop();
				int y = (int) event.getY();

				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < top) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the content view itself,
				// including down and move events, whether or not the popup is dismissed.
				return true;
			}
		});

	}

}
