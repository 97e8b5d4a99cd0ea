package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import cat.joanpujol.eltemps.android.base.StringIds;

/**
 * Static dialog helpers. All except showSimpleDialog wrap the context in Theme_eltempsDialog.
 */
public final class AlertDialogs
{

	/**
	 * Presentacion de error (titulo:"Error") a partir de un recurso de texto
	 * 
	 * @param ctx
	 * @param msgRes
	 */
	public static void showErrorRes(Context ctx, int msgRes)
	{
		String s = ctx.getResources().getString(msgRes);
		showError(ctx, s);
	}

	/**
	 * Presentacion de error (titulo:"Error")
	 * 
	 * @param ctx
	 * @param msg
	 */
	public static void showError(Context ctx, CharSequence msg)
	{
		showErrorWithNeutral(ctx, msg, null);
	}

	/**
	 * Presentacion de error (titulo:"Error")
	 * 
	 * @param ctx
	 * @param msg
	 * @param onClickListener
	 *            si no es null se muestra un segundo boton que lo llama
	 */
	public static void showErrorWithNeutral(Context ctx, CharSequence msg,
			DialogInterface.OnClickListener onClickListener)
	{
		TypedValue value = new TypedValue();
		// Resolves the theme's alert icon. The true flag follows references, so resourceId names
		// the drawable itself.
		ctx.getTheme().resolveAttribute(
				android.R.attr.alertDialogIcon, value, true);

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
				ctx, ResourceIds.Theme_eltempsDialog))
				.setTitle(StringIds.error)
				.setMessage(msg)
				.setIcon(value.resourceId)
				.setPositiveButton(android.R.string.ok, null);

		// The neutral button appears only when a listener is given. OK always just dismisses.
		if (onClickListener != null)
		{
			builder.setNeutralButton(StringIds.neutralButton, onClickListener);
		}
		// Showing needs a context that can host a window, such as an Activity.
		builder.show();
	}

	public static void showMessageRes(Context ctx, int msgRes)
	{
		String s = ctx.getResources().getString(msgRes);

		showMessage(ctx, s);
	}

	public static void showMessage(Context ctx, CharSequence msg)
	{
		showSimpleDialog(ctx, msg);
	}

	/**
	 * Presentacion de un mensaje simple
	 * 
	 * @param ctx
	 * @param msg
	 */
	private static void showSimpleDialog(Context ctx, CharSequence msg)
	{
		new AlertDialog.Builder(ctx).setMessage(msg).setPositiveButton(
				android.R.string.ok, null).show();
	}

	public static void showConfirmRes(Context ctx,
			int msgRes,
			DialogInterface.OnClickListener ck)
	{
		String s = ctx.getResources().getString(msgRes);

		showConfirm(ctx, s, ck);
	}

	/**
	 * Presentacion de confirmacion
	 * 
	 * @param ctx
	 * @param msg
	 * @param ck
	 *            se llama al pulsar el boton SI
	 */
	private static void showConfirm(Context ctx, CharSequence msg,
			DialogInterface.OnClickListener ck)
	{
		// ck runs only for "yes". "No" just dismisses.
		new AlertDialog.Builder(new ContextThemeWrapper(ctx,
				ResourceIds.Theme_eltempsDialog))
				.setMessage(msg)
				.setPositiveButton(android.R.string.yes, ck)
				.setNegativeButton(android.R.string.no, null).show();
	}

	/**
	 * The string is used as it is, with nothing formatted. The builder is returned unshown and
	 * without a title, so the caller can add buttons before showing it.
	 */
	public static AlertDialog.Builder buildErrorDialogRes(Context ctx, int formatMsgRes)
	{
		String s = ctx.getResources().getString(formatMsgRes);

		return buildErrorDialog(ctx, s);

	}

	private static AlertDialog.Builder buildErrorDialog(Context ctx, CharSequence msg)
	{
		TypedValue value = new TypedValue();
		ctx.getTheme().resolveAttribute(
				android.R.attr.alertDialogIcon, value, true);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(ctx, ResourceIds.Theme_eltempsDialog))
				.setMessage(msg)
				.setIcon(value.resourceId)
				.setPositiveButton(android.R.string.ok, null);
		return builder;
	}

	/**
	 * Muestra una pagina web en un dialogo
	 */
	public static void showWebPage(Context context, String url)
	{
		// The page starts loading before the dialog is shown and keeps loading inside it.
		WebView webView = new WebView(context);
		webView.loadUrl(url);

		new AlertDialog.Builder(new ContextThemeWrapper(context,
				ResourceIds.Theme_eltempsDialog)).setView(webView)
				.setPositiveButton("OK", null).show();
	}
}
