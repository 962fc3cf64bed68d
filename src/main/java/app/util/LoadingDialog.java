/*
 * Shows one loading dialog at a time through static state. A show method inflates dialog_loading,
 * sets its label text and loads the loginggif resource into the image with Glide. It then builds a
 * full-size Dialog in the CustomProgressDialog style with a 0.5 background dim and shows it. The
 * static dialog and label fields let setLoadingMessage change the current text and let
 * dismissLoading close the dialog and clear both fields. Every method swallows its exceptions.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

//加载对话框
public class LoadingDialog {
	/**
	 * Most recent dialog built by a show method; a later show call overwrites it without
	 * dismissing the earlier one.
	 */
	public static Dialog dialog;
	/**
	 * Label inside the current dialog, cleared together with dialog on dismiss.
	 */
	public static TextView tv_loading_dialog_text;


	//取消 关闭 销毁gif
	public static void dismissLoading(){
		try {
			// Only a showing dialog is dismissed; a dialog that was never shown or already hidden
			// keeps both references.
			if( dialog != null && dialog.isShowing()){
				dialog.dismiss();
				dialog = null;
				tv_loading_dialog_text = null;
			}
		} catch (Exception e) {

		}
	}

	public static void setLoadingMessage(String message) {
		try {
			// Text set while no dialog is showing is dropped, not stored for a later show.
			if(dialog != null && dialog.isShowing()
					&& tv_loading_dialog_text !=null ){
				// Appending "" turns a null message into the text "null" instead of throwing.
				tv_loading_dialog_text.setText(message+"");
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Activity需要传值进来
	 * //自定义布局加载对话框对象
	 */
	public static Dialog showLoading(Context mContext) {
		// If any step throws, the method returns whatever the static field holds, which may be
		// null or an older dialog.
		try {
			View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
			//提示内容
			tv_loading_dialog_text = view.findViewById(R.id.id_tv_loading_dialog_text);
			ImageView imageView = view.findViewById(R.id.imgGif);
			//设置对话框标题内容
			tv_loading_dialog_text.setText(mContext.getString(R.string.base_jzz) + "");
			RequestOptions imgOptions = new RequestOptions()
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.DATA);

			// centerCrop fits the GIF to the image view, and DATA keeps the source GIF bytes in
			// Glide's disk cache.
			RequestBuilder<GifDrawable> gifRequest = Glide.with(mContext).asGif().load(R.mipmap.loginggif)
					.apply(imgOptions);

			// Both callbacks return false, so Glide still puts the GIF on the view and handles
			// failures itself.
			gifRequest.listener(new RequestListener<GifDrawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
					return false;
				}

				@Override
				public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
					return false;
				}
			});
			gifRequest.into(imageView);

			//创建对话框
			dialog = new Dialog(mContext, R.style.CustomProgressDialog);
			dialog.setCancelable(true);// 是否可以按“返回键”消失-外部点击不消失
			dialog.setCanceledOnTouchOutside(false); // 是否点击屏幕任意处消失-不可消失

			//设置布局参数
			WindowManager.LayoutParams params;
			dialog.setContentView(view, new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			Window window = dialog.getWindow();
			params = window.getAttributes();
			params.dimAmount = 0.5f;//设置背景遮罩透明度，值越小，透明度越大
			window.setAttributes(params);
			dialog.show();
		} catch (Exception e) {

		}
		return dialog;
	}

	/**
	 * 自定义布局加载对话框对象
	 */
	public static Dialog showLoadingWithMessage(Context mContext,String message,boolean isFinish) {
		// Same steps as showLoading, but the label gets the caller's text and the ready callback
		// changes the GIF's playback.
		try {
			View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
			//提示内容
			tv_loading_dialog_text = view.findViewById(R.id.id_tv_loading_dialog_text);
			ImageView imageView = view.findViewById(R.id.imgGif);
			//设置对话框标题内容
			tv_loading_dialog_text.setText(message + "");
			RequestOptions imgOptions = new RequestOptions()
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.DATA);

			RequestBuilder<GifDrawable> gifRequest = Glide.with(mContext).asGif().load(R.mipmap.loginggif)
					.apply(imgOptions);

			gifRequest.listener(new RequestListener<GifDrawable>() {

				@Override
				public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
					// 后台线程通过反射逐帧访问 gif 解码器
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// A loop count of 1000 makes the animation repeat that many times,
								// in place of the count stored in the GIF.
								int playCount = 1000;
								resource.setLoopCount(playCount);
								Drawable.ConstantState constantState = resource.getConstantState();
								if(constantState != null){
									// getFieldValue returns null when no class in the chain
									// declares the field, so the nested null checks end the walk
									// quietly. Any other Throwable is caught below and only ends
									// this thread.
									Object frameLoader = ReflectUtils.getFieldValue(constantState,"frameLoader");
									if(frameLoader != null){
										Object decoderField = ReflectUtils.getFieldValue(frameLoader,"gifDecoder");
										if(decoderField != null
												&& decoderField instanceof GifDecoder){
											GifDecoder gifDecoder = (GifDecoder) decoderField;
											for (int i = 0; i < resource.getFrameCount(); i++) {
												gifDecoder.getDelay(i);
											}
										}
									}
								}
							} catch (Throwable e) {

							}
						}
					}).start();

					// Returning false lets Glide display the resource as usual.
					return false;
				}

				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
					return false;
				}
			});
			gifRequest.into(imageView);

			//创建对话框
			dialog = new Dialog(mContext, R.style.CustomProgressDialog);
			dialog.setCancelable(true);// 是否可以按“返回键”消失-外部点击不消失
			dialog.setCanceledOnTouchOutside(false); // 是否点击屏幕任意处消失-不可消失

			//设置布局参数
			WindowManager.LayoutParams params;
			dialog.setContentView(view, new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			Window window = dialog.getWindow();
			params = window.getAttributes();
			params.dimAmount = 0.5f;//设置背景遮罩透明度，值越小，透明度越大
			window.setAttributes(params);
			dialog.show();
		} catch (Exception e) {

		}
		return dialog;
	}
}
