/*
 * Wraps one CommonWalletObject so that setAccountId writes its a member in place and build returns
 * that same instance.
 */
package unnamed;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class CommonWalletObjectBuilder
{

  final CommonWalletObject walletObject;

  private CommonWalletObjectBuilder(CommonWalletObject object)
  {
    walletObject = object;
  }

  /**
   * The byte argument is never read. It only selects this public constructor over the private one.
   */
  public CommonWalletObjectBuilder(CommonWalletObject object, byte ignored)
  {
    this(object);
  }

  public final CommonWalletObjectBuilder setAccountId(String accountId)
  {
    walletObject.a = accountId;
    return this;
  }

  public final CommonWalletObject build()
  {
    return walletObject;
  }
}
