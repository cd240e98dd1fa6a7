/*
 * Collects one feedback entry: the user picks a type from a two-column grid, writes text and
 * attaches up to four images, then submits. Types arrive from the presenter through
 * showFeedBackTypes. A non-empty list is cached per user in shared preferences, and an empty one
 * falls back to that cache. Camera or gallery picks come back in onActivityResult, are compressed
 * and handed to the presenter for upload, and each returned URL lands in imagePaths through
 * showUploadedImage. On submit, the URLs are joined with commas and sent together with the
 * selected type's sort value and the cleaned-up text.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.EmojiInputWatcher;
import com.zalravik.merchant.mvp.model.entity.FeedBackTypeBean;
import com.zalravik.merchant.mvp.presenter.FeedBackPresenter;
import com.zalravik.merchant.mvp.ui.adapter.FeedBackImgListAdapter;
import com.zalravik.merchant.mvp.ui.adapter.FeedBackTypeListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import navigation.ActivityNavigator;
import navigation.ClickUtil;
import navigation.ImageSaver;
import navigation.StorageClientProvider;

import compress.ImageCompressor;
import app.di.DaggerFeedBackActivityComponent;
import app.di2.FeedBackModule;
import app.contract.FeedbackTypeView;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends MyBaseActivity<FeedBackPresenter> implements FeedbackTypeView {

	@BindView(R.id.rv_feedback_type)
	RecyclerView rvFeedBackType;
	@BindView(R.id.rv_image_list)
	RecyclerView rvImageList;
	@BindView(R.id.et_feed_content)
	EditText etFeedContent;
	@BindView(R.id.tv_feed_back_commit)
	TextView tvFeedBackCommit;
	@BindView(R.id.tv_text_quantity)
	TextView tvTextQuantity;
	@BindView(R.id.tv_picture_quantity)
	TextView tvPictureQuantity;
	@BindView(R.id.ll_feedback_root)
	LinearLayout llFeedbackRoot;
	@BindView(R.id.sv_feedback)
	ScrollView svFeedback;

	/**
	 * 反馈类型的适配与结果集
	 */
	private FeedBackTypeListAdapter typeAdapter;
	/**
	 * adapter 相关数据
	 */
	private final List<String> imagePaths = new ArrayList<>();
	/**
	 * typeAdapter is built over this same list, and imgAdapter over imagePaths. Both lists must be
	 * changed in place and followed by notifyDataSetChanged.
	 */
	private final List<FeedBackTypeBean> typeList = new ArrayList<>();

	private FeedBackImgListAdapter imgAdapter;
	/**
	 * 上传后的图片Url
	 */
	private String imageUrls = "";
	private String feedContent = "";
	/**
	 * The sort value of the selected type, sent as the type on submit. It stays 1 when no types
	 * load at all.
	 */
	private int feedType = 1;
	/**
	 * 当前选中的反馈类型
	 */
	private int selectedTypeIndex;
	/**
	 * 照相的文件
	 */
	private File photoFile;
	/**
	 * 判断是否掺杂特殊字符
	 */
	public static boolean containsEmoji(String charSequence) {
		// Returns true at the first char that isValidChar rejects. An empty string returns false,
		// and a null string throws.
		int length = charSequence.length();
		for (int i = 0; i < length; i++) {
			char codePoint = charSequence.charAt(i);
			if (!isValidChar(codePoint)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isValidChar(char codePoint) {
		// A char is rejected when it is a control below 0x20 other than 0x0, tab, LF or CR, a
		// UTF-16 surrogate between 0xD7FF and 0xE000, or 0xFFFE or 0xFFFF. Characters above
		// U+FFFF, which include most emoji, are stored as surrogate pairs and are therefore
		// reported.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
			(codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
			((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
			((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * 添加图片footer
	 */
	private void addImageFooter() {
		int screenWidth = ArmsUtils.getScreenWidth(this);
		// Four thumbnails and five 16dp gaps share the screen width. On a 1080px screen where 16dp
		// is 48px, this gives (1080 - 240) / 4 = 210px per image.
		int sizeRoot = (screenWidth - ArmsUtils.dip2px(this, 16) * 5) / 4;
		View view = LayoutInflater.from(this).inflate(R.layout.footer_feed_img_list, null);
		RelativeLayout footerRoot = (RelativeLayout) view.findViewById(R.id.footer_feedback_root);
		ImageView addImg = (ImageView) view.findViewById(R.id.iv_footer_add_img);
		// The footer is 16dp wider than the image, for the leading gap, and 6dp taller. The image
		// is pinned to the bottom, which leaves 6dp free above it.
		footerRoot.setLayoutParams(new ViewGroup.LayoutParams(sizeRoot + ArmsUtils.dip2px(this, 16), sizeRoot + ArmsUtils.dip2px(this, 6)));
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(sizeRoot, sizeRoot);
		imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addImg.setLayoutParams(imgParams);
		imgAdapter.setFooterView(view);
		imgAdapter.getFooterLayout().setLayoutParams(new LinearLayout.LayoutParams(sizeRoot + ArmsUtils.dip2px(this, 16), LinearLayout.LayoutParams.WRAP_CONTENT));
		// A tap anywhere in the footer opens the popup for choosing a photo source.
		imgAdapter.getFooterLayout().setOnClickListener(this::showPhotoPopup);
	}

	private List<FeedBackTypeBean> loadCachedTypes() {
		//加载已缓存的反馈类型
		String key = "feed_back_types";
		SPUtils spUtils = SPUtils.getInstance(key);
		// Cached types live in the "feed_back_types" preferences file under the current user's id.
		// A missing or empty entry yields null, which tells showFeedBackTypes to show the empty
		// view.
		String imgCaches = spUtils.getString(String.valueOf(UserEntity.getUser().getId()), "");
		if (imgCaches.equals("")) return null;
		String[] s = imgCaches.split("-");
		if (s.length <= 0) return null;
		// The cache holds the names only, each after a "-", so s[0] is "". Each type gets its place
		// in the cached (server) order as its sort, starting at 1.
		List<FeedBackTypeBean> cachedTypes = new ArrayList<>();
		for (String name : s) {
			if (name.isEmpty()) continue;
			FeedBackTypeBean selectType = new FeedBackTypeBean();
			selectType.setDescription(name);
			// For example, "-Bug-Idea" splits into "", "Bug" and "Idea". This gives Bug sort 1 and
			// Idea sort 2, and those values become feedType when the types are picked.
			selectType.setSort(cachedTypes.size() + 1);
			cachedTypes.add(selectType);
		}
		return cachedTypes;
	}

	/**
	 * 打开相机
	 */
	private void openCamera() {
		// The file is kept in photoFile because the camera writes to the EXTRA_OUTPUT location.
		// onActivityResult reads the picture back from that file and not from the returned intent.
		photoFile = new File(ImageSaver.makeDir(Environment.getExternalStorageDirectory().getPath() + "/image/"), StorageClientProvider.createFileName() + ".jpg");
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			Uri uri = FileProvider.getUriForFile(this, "com.zalravik.merchant.fileprovider", photoFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		} else {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		}
		try {
			// Request code 100 sends the result to the camera branch of onActivityResult. A device
			// without a camera app gets a message instead of a crash.
			startActivityForResult(cameraIntent, 100);
		} catch (ActivityNotFoundException e) {
			showMessage("没有找到相机");
		}
	}

	/**
	 * 打开相册
	 */
	private void openGallery() {
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
			android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 101 sends the chosen image to the gallery branch of onActivityResult.
		startActivityForResult(Intent.createChooser(galleryIntent, "请选择图片"), 101);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The order matters. initRecyclerViews creates the two adapters that addImageFooter and
		// bindListeners use, and types are requested last, so the reply finds typeAdapter ready.
		StatusBarUtil.setLightMode(this);
		setTitle("意见反馈");
		//初始化反馈类型数据
		initRecyclerViews();
		//加一个添加按钮
		addImageFooter();
		bindListeners();
		//加载反馈类型集合
		mPresenter.loadFeedBackTypes();
	}

	/**
	 * 展示反馈类型
	 */
	@Override
	public void showFeedBackTypes(List<FeedBackTypeBean> typeBeans) {
		//确定选中反馈类型
		if (typeBeans != null && typeBeans.size() > 0) {
			// Server types are shown and also cached, so a later empty reply can fall back to
			// them. addAll appends to whatever typeList already holds.
			typeList.addAll(typeBeans);
			saveTypesToCache(typeBeans);
		} else {
			List<FeedBackTypeBean> list = loadCachedTypes();
			if (list != null && list.size() > 0) {
				typeList.addAll(list);
			} else {
				// With neither server nor cached types, only the empty view is shown. Nothing is
				// selected, and feedType keeps its default of 1.
				typeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null));
				return;
			}
		}
		//初始化选择首项
		FeedBackTypeBean checkTypeBean = typeList.get(0);
		checkTypeBean.setSelect(true);
		typeList.set(0, checkTypeBean);
		selectedTypeIndex = 0;
		feedType = checkTypeBean.getSort();
		typeAdapter.notifyDataSetChanged();
	}

	/**
	 * 展示上传的图片地址
	 */
	@Override
	public void showUploadedImage(String msg) {
		// msg is the URL of an uploaded image. Appending it to imagePaths adds a thumbnail,
		// because imgAdapter shows that list.
		imagePaths.add(msg);
		imgAdapter.notifyDataSetChanged();
		// At four images the add footer is removed, so no further picks can be started from this
		// screen until one image is deleted.
		if (imagePaths.size() == 4) {
			//满四张图片就移除添加按钮
			imgAdapter.removeAllFooterView();
		}
		tvPictureQuantity.setText("请提供相关问题的截图和照片" + imagePaths.size() + "/4");
	}

	/**
	 * 一些数据类型的初始化
	 */
	private void initRecyclerViews() {
		//意见反馈类型列表
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
			@Override
			public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
				// An IndexOutOfBoundsException during layout is printed rather than allowed to
				// crash the screen.
				try {
					super.onLayoutChildren(recycler, state);
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		};
		rvFeedBackType.setLayoutManager(gridLayoutManager);
		typeAdapter = new FeedBackTypeListAdapter(R.layout.item_feedback_type_list, typeList);
		rvFeedBackType.setAdapter(typeAdapter);
		//图片列表
		LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
		imageLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		rvImageList.setLayoutManager(imageLayoutManager);
		imgAdapter = new FeedBackImgListAdapter(R.layout.item_feedback_img_list, imagePaths);
		rvImageList.setAdapter(imgAdapter);
		//添加横向列表的行首间距
		View view = new View(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.dip2px(this, 16), ViewGroup.LayoutParams.WRAP_CONTENT));
		// A blank view 16dp wide serves as a header, giving the horizontal image row its leading
		// gap.
		imgAdapter.setHeaderView(view);
		imgAdapter.getHeaderLayout().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 选图片的弹窗
	 */
	private void onPhotoPopupClick(DialogPlus dialog, View view) {
		int id = view.getId();
		if (id == R.id.take_photo_tv) {//拍照
			// The camera needs both CAMERA and storage permission, while the gallery needs storage
			// permission only. The dialog is dismissed whether or not the request is granted.
			PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.callback(new PermissionUtils.SimpleCallback() {
					@Override
					public void onGranted() {
						openCamera();
						dialog.dismiss();
					}

					@Override
					public void onDenied() {
						showMessage("请开启相关权限");
						dialog.dismiss();
					}
				}).request();
		} else if (id == R.id.select_photo_tv) {//从相册中选择
			PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.callback(new PermissionUtils.SimpleCallback() {
					@Override
					public void onGranted() {
						openGallery();
						dialog.dismiss();
					}

					@Override
					public void onDenied() {
						showMessage("请开启相关权限");
						dialog.dismiss();
					}
				}).request();
		} else if (id == R.id.pop_select_cancel_tv) {
			// Clicks on any other view in the popup are ignored and leave it open.
			dialog.dismiss();
		}
	}

	private void showPhotoPopup(View view) {
		// A new popup is built on each tap, and clicks inside its layout are handled by
		// onPhotoPopupClick.
		DialogPlus photoPopup = DialogPlus.newDialog(this)
			.setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
			.setGravity(Gravity.BOTTOM)
			.setCancelable(true)
			.setContentBackgroundResource(R.color.public_color_transparent)
			.setOnClickListener(this::onPhotoPopupClick)
			.create();
		photoPopup.show();
	}

	/**
	 * 设置Listener
	 */
	private void bindListeners() {
		typeAdapter.setOnItemClickListener(this::onTypeItemClick);
		// The delete icon has to be registered as a child-click id, or onImageChildClick never
		// receives its taps.
		imgAdapter.addChildClickViewIds(R.id.iv_img_delete);
		imgAdapter.setOnItemChildClickListener(this::onImageChildClick);
		// hideKeyboardOnTouch returns false, so the keyboard is hidden and the touch still reaches
		// the ScrollView and scrolls it.
		svFeedback.setOnTouchListener(this::hideKeyboardOnTouch);
		etFeedContent.addTextChangedListener(new EmojiInputWatcher(this) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// The count is shown against 240, and the commit button is clickable only while
				// the text is non-empty.
				tvTextQuantity.setText(s.length()+"/240");
				tvFeedBackCommit.setClickable(s.length()!= 0);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				super.beforeTextChanged(s, start, count, after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
			}
		});
	}
	/**
	 * Item 点击事件
	 */
	private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Clears the old selection, marks the tapped type, redraws the list, and records both the
		// index and the sort value. For example, tapping position 1 while 0 is selected moves the
		// mark and sets feedType to item 1's sort.
		FeedBackTypeBean feedBackTypeBean = typeList.get(selectedTypeIndex);
		feedBackTypeBean.setSelect(false);
		typeList.set(selectedTypeIndex, feedBackTypeBean);
		FeedBackTypeBean checkedBean = typeList.get(position);
		checkedBean.setSelect(true);
		typeList.set(position, checkedBean);
		adapter.notifyDataSetChanged();
		//类型记录
		selectedTypeIndex = position;
		feedType = checkedBean.getSort();
	}

	private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (view.getId() == R.id.iv_img_delete) {
			// Deleting frees a slot, so the footer is made visible again. If it was removed at
			// four images, addImageFooter puts it back.
			imagePaths.remove(position);
			adapter.notifyDataSetChanged();
			adapter.getFooterLayout().setVisibility(View.VISIBLE);
			tvPictureQuantity.setText("请提供相关问题的截图或照片（" + imagePaths.size() + "/4）");
			if (imgAdapter.getFooterLayoutCount() == 0) {
				addImageFooter();
			}
		}
	}

	private boolean hideKeyboardOnTouch(View view, MotionEvent event) {
		KeyboardUtils.hideSoftInput(this);
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned URI whose path contains "video" is rejected before the request code is
		// checked.
		if (data != null && data.getData() != null && data.getData().getPath() != null) {
			if (data.getData().getPath().contains("video")) {
				showMessage("不支持视频文件");
				return;
			}
		}
		Uri sourceUri = null;
		switch (requestCode) {
			case 100://拍照
				if (resultCode == RESULT_OK) {
					if (photoFile == null) {
						showMessage("照片获取失败，请从相册中手动选取");
						return;
					}
					sourceUri = Uri.fromFile(photoFile);
				}
				break;
			case 101://相册
				if (resultCode == RESULT_OK) {
					sourceUri = data.getData();
				}
				break;
			default:
				break;
		}
		// A cancelled pick, a result code other than RESULT_OK or an unknown request code leaves
		// sourceUri null and ends here.
		if (sourceUri == null) return;
		// The URI is resolved to a file path, because the compressor works on a File.
		String imagePath = ImageSaver.getPathFromUri(getApplicationContext(), sourceUri);
		// Compressed to quality 90 within 1080x1920 before upload. The resulting URL comes back
		// through showUploadedImage.
		File result = new ImageCompressor.Builder(this)
			.setQuality(90)//设置质量
			.setMaxWidth(1080f)//设置最大宽度
			.setMaxHeight(1920f)//设置最大高度
			.build()
			.compressToFile(new File(imagePath));//执行压缩操作返回一个File对象
		mPresenter.uploadPicture(result.getAbsolutePath());
	}

	/**
	 * Closes the UI that is backing a specified Presenter.
	 */
	@Override
	public void killMyself() {
		finish();
	}

	/**
	 * 提交成功后关闭页面
	 */
	@Override
	public void showSubmitSuccess() {
		// A successful submit closes the page.
		killMyself();
	}

	/**
	 * 本地缓存反馈类型
	 */
	private void saveTypesToCache(List<FeedBackTypeBean> typeBeans) {
		// Stores the descriptions as "-A-B" under the user's id, replacing the previous entry.
		// loadCachedTypes parses this format.
		StringBuilder selectType = new StringBuilder();
		for (FeedBackTypeBean typeBean : typeBeans) {
			selectType.append("-").append(typeBean.getDescription());
		}
		SPUtils spUtils = SPUtils.getInstance("feed_back_types");
		spUtils.put(String.valueOf(UserEntity.getUser().getId()), selectType.toString());
	}

	@OnClick({R.id.tv_feed_back_list, R.id.tv_feed_back_commit})
	public void onViewClicked(View view) {
		// Repeated fast taps on the same view are dropped.
		if (ClickUtil.isFastClick(view.getId(), ActivityUtils.getTopActivity())) {
			return;
		}
		switch (view.getId()) {
			case R.id.tv_feed_back_list:
				//查看我的反馈记录
				ActivityNavigator.startActivity(FeedBackListActivity.class);
				break;
			case R.id.tv_feed_back_commit:
				//提交反馈内容
				StringBuilder image = new StringBuilder();
				// imageUrls is rebuilt on every submit. For example, ["u1", "u2"] becomes "u1,u2"
				// once the trailing comma is deleted, and it stays empty when there are no images.
				this.imageUrls = "";
				if (imagePaths.size() != 0){
					for (String s : imagePaths){
						image.append(s).append(",");
					}
					this.imageUrls = image.deleteCharAt(image.length()-1).toString();
				}

				// The text is trimmed and newlines become spaces before the length check. For
				// example, "ab\ncd" becomes "ab cd", which has five characters and passes.
				feedContent = etFeedContent.getText().toString().trim().replaceAll("\n", " ");
				if(TextUtils.isEmpty(feedContent)){
					showMessage("请填写您的意见");
					return;
				}
				if (feedContent.length() < 5) {
					showMessage("意见不小于5个字");
					return;
				}

				mPresenter.submitFeedBack(feedType, feedContent, imageUrls);
				break;
			default:
				break;
		}
	}

	@Override
	public void showMessage(@NonNull String message) {
		// Each message is shown both through ToastHelper and through the base class's
		// showToastMessage.
		ToastHelper.show(message);
		showToastMessage(message);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_feed_back;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the Dagger component with a FeedBackModule bound to this view and injects this
		// activity.
		DaggerFeedBackActivityComponent
			.builder()
			.initialize(appComponent)
			.feedBackModule(new FeedBackModule(this))
			.build()
			.inject(this);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}
}
