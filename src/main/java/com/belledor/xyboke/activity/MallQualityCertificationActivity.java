/*
 * Collects a store's certification: a license photo, front and back photos of the legal person's
 * ID, plus registration number, license name and legal person name, and sends them through
 * StoreAuthPresenter. Tapping a photo area records the slot in type and opens a single-image
 * picker; onActivityResult shows the picked image in that slot and stores its local path in data.
 * Submit uploads the images one at a time. Each upload result in showUploadFile stores the
 * returned etag in place of the local path and starts the next upload. After the last one,
 * submitAuthInfo checks the text fields and calls bindData, and showUploadBindResult closes the
 * screen on success or shows the server message.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import app.presenter.StoreAuthPresenter;
import app.crowd.callback.UploadBindView;
import app.util.MediaPickLauncher;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.TopBarView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class MallQualityCertificationActivity extends BaseActivity implements TopBarView.TopBarClickListener,
		UploadBindView {
	@BindView(R.id.topbar)
	TopBarView topbar;
	@BindView(R.id.addImage)
	ImageView addImage;
	@BindView(R.id.numberEdit)
	EditText numberEdit;
	@BindView(R.id.licenseEdit)
	EditText licenseEdit;
	@BindView(R.id.registerEdit)
	EditText registerEdit;
	@BindView(R.id.frontImage)
	ImageView frontImage;
	@BindView(R.id.backImage)
	ImageView backImage;
	@BindView(R.id.submitBtn)
	Button submitBtn;
	@BindView(R.id.mViewSwitcher)
	ViewSwitcher mViewSwitcher;
	@BindView(R.id.uploadText)
	TextView uploadText;
	@BindView(R.id.frontImageTip)
	TextView frontImageTip;
	@BindView(R.id.backImageTip)
	TextView backImageTip;
	@BindView(R.id.addImageLayout)
	LinearLayout addImageLayout;
	@BindView(R.id.frontImageLayout)
	LinearLayout frontImageLayout;
	@BindView(R.id.backImageLayout)
	LinearLayout backImageLayout;
	private StoreAuthPresenter mallStoreAuthManagerPresenter;
	// 0 营业执照，1 法人正面，2法人反面
	private int type;
	/**
	 * data collects the store id, the three image values and the text fields. uploadNextImage
	 * treats an image value starting with "http" as already uploaded.
	 */
	private Data data = new Data();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_quality_certification_layout);
		ButterKnife.bind(this);
		topbar.setClickListener(this);
		mallStoreAuthManagerPresenter = new StoreAuthPresenter(this, this);
		// The extra key is "storeID". When it is empty, a toast is shown and onCreate returns
		// before storing it, but the screen stays open.
		String storeId = getIntent().getStringExtra("storeID");
		if (TextUtils.isEmpty(storeId)) {
			ToastUtils.showToast(context, "店铺ID不能为空");
			return;
		}
		data.setStoreId(storeId);
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	@Override
	public void onRightClicked() {

	}

	@OnClick({R.id.addImageLayout, R.id.frontImageLayout, R.id.backImageLayout, R.id.submitBtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.addImageLayout:
				type = 0;
				// 256 is the request code that onActivityResult matches. All three slots share it,
				// and type tells them apart.
				MediaPickLauncher.startSingleImagePicker(this, 256);
				break;
			case R.id.frontImageLayout:
				type = 1;
				MediaPickLauncher.startSingleImagePicker(this, 256);
				break;
			case R.id.backImageLayout:
				type = 2;
				MediaPickLauncher.startSingleImagePicker(this, 256);
				break;
			case R.id.submitBtn:
				// Submitting does not send the form directly; it starts the upload chain, which
				// ends in submitAuthInfo.
				uploadNextImage();
				break;
		}
	}

	private void hideAddImage() {
		uploadText.setVisibility(View.GONE);
		addImage.setVisibility(View.GONE);
	}

	private void hideFrontImage() {
		frontImageTip.setVisibility(View.GONE);
		frontImage.setVisibility(View.GONE);
	}

	private void hideBackImage() {
		backImageTip.setVisibility(View.GONE);
		backImage.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 256) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<ImageFile> files = data.getParcelableArrayListExtra("ResultPickImage");
				// Every returned file is handled the same way. If several came back, each would
				// add an image view, and the last path would remain in data.
				for (ImageFile file : files) {
					String realPath = FileUtils.getRealPath(file.getPath());
					ImageView imageView = new ImageView(this);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					Glide.with(this).load(new File(realPath)).into(imageView);
					switch (type) {
						case 0:
							hideAddImage();
							this.data.setLicenseUrl(realPath);
							LogUtil.logError("addImageLayout=" + addImageLayout.getChildCount());
							// The new view goes in at index 0 so it appears ahead of the layout's
							// hidden placeholder children.
							addImageLayout.addView(imageView, 0);
							break;
						case 1:
							hideFrontImage();
							this.data.setJuridicalObverseUrl(realPath);
							frontImageLayout.addView(imageView, 0);
							break;
						case 2:
							this.data.setJuridicalReverseUrl(realPath);
							hideBackImage();
							backImageLayout.addView(imageView, 0);
							break;
					}
				}
			}
		}
	}

	private void uploadNextImage() {
		// The nested checks upload only the first image whose value does not start with "http",
		// tagged with its slot name. For example, with the license already uploaded and the front
		// photo still a local path, the front photo is sent as "JuridicalObverse". Once all three
		// start with "http", the form is submitted instead.
		if (data.getLicenseUrl().startsWith("http")) {
			if (data.getJuridicalObverseUrl().startsWith("http")) {
				if (data.getJuridicalReverseUrl().startsWith("http")) {
					submitAuthInfo();
				} else {
					// The tag string comes back as showUploadFile's type, which chooses the next
					// step.
					mallStoreAuthManagerPresenter.uploadResource(uid, token,
							new File(data.getJuridicalReverseUrl()), "JuridicalReverse");
				}
			} else {
				mallStoreAuthManagerPresenter.uploadResource(uid, token,
						new File(data.getJuridicalObverseUrl()), "JuridicalObverse");
			}
		} else {
			mallStoreAuthManagerPresenter.uploadResource(uid, token,
					new File(data.getLicenseUrl()), "License");
		}
	}

	/**
	 * Checks run in this order: store id, registration number, license name, legal person name.
	 * The first empty one shows a long toast and stops before bindData. Input is trimmed, so
	 * whitespace alone counts as empty.
	 */
	private void submitAuthInfo() {
		if (TextUtils.isEmpty(data.getStoreId())) {
			CommonUtils.showLongToast(this, "店铺ID为空");
			return;
		}
		String number = numberEdit.getText().toString().trim();
		if (TextUtils.isEmpty(number)) {
			CommonUtils.showLongToast(this, "注册号为空");
			return;
		}
		data.setLicenseNo(number);
		String licenseName = licenseEdit.getText().toString().trim();
		if (TextUtils.isEmpty(licenseName)) {
			CommonUtils.showLongToast(this, "执照名称为空");
			return;
		}
		data.setLicenseName(licenseName);
		String juridicalName = registerEdit.getText().toString().trim();
		if (TextUtils.isEmpty(juridicalName)) {
			CommonUtils.showLongToast(this, "法人为空");
			return;
		}
		data.setJuridicalName(juridicalName);
		// The result arrives in showUploadBindResult.
		mallStoreAuthManagerPresenter.bindData(uid, token, data);
	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void showUploadFile(UploadResourceData resourceBean, String type) {
		// On a non-zero return code nothing happens and the chain stops; pressing submit again
		// resumes at the first image not starting with "http".
		if (resourceBean.getReturncode() == 0) {
			// The chain runs License, then JuridicalObverse, then JuridicalReverse, then
			// submitAuthInfo. Each step keeps the etag of the body's first item.
			if (type.equals("License")) {
				data.setLicenseUrl(resourceBean.getBody().get(0).getEtag());
				mallStoreAuthManagerPresenter.uploadResource(uid, token,
						new File(data.getJuridicalObverseUrl()), "JuridicalObverse");
			} else if (type.equals("JuridicalObverse")) {
				mallStoreAuthManagerPresenter.uploadResource(uid, token,
						new File(data.getJuridicalReverseUrl()), "JuridicalReverse");
				data.setJuridicalObverseUrl(resourceBean.getBody().get(0).getEtag());
			} else {
				data.setJuridicalReverseUrl(resourceBean.getBody().get(0).getEtag());
				submitAuthInfo();
			}
		}
	}

	@Override
	public void showUploadBindResult(BindData bindData) {
		// A zero code shows a success toast and closes the screen. Otherwise the server's message
		// is shown and the form stays open for another try.
		if (bindData.getReturncode() == 0) {
			CommonUtils.showLongToast(this, "认证成功");
			finish();
		} else {
			CommonUtils.showLongToast(this, bindData.getMessage());
		}
	}
}
