// Stand-in for the channel's sign-in and billing SDK: its payment listener.
package com.game.sdk.domain;

public interface OnPaymentListener {

	void paymentSuccess(PaymentCallbackInfo callbackInfo);

	void paymentError(PaymentErrorMsg errorMsg);

	void paymentCancel(PaymentCancelMsg msg);
}
