// Stand-in for the MiYu platform library and its server, which answers here in the server's
// place, synchronously. A role report is written to the Android log under the tag "repUserInfo".
package com.miyu.game.lib.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.miyu.game.lib.callback.MiYuGameCallback;

import org.json.JSONObject;

public class Util {

	public static void init(Context context) {
	}

	public static void checkLogin(Context context, String userid, String timestamp, String token,
			String sign, MiYuGameCallback callback) {
		if (TextUtils.isEmpty(userid)) {
			callback.onMiYuGameSucess("{\"result\":0}");
			return;
		}
		String sessionid = Integer.toHexString((userid + timestamp + sign).hashCode());
		callback.onMiYuGameSucess("{\"result\":1,\"userid\":" + JSONObject.quote(userid)
				+ ",\"sessionid\":\"" + sessionid + "\"}");
	}

	public static void getPayInfo(Context context, String uid, String orderId, int amount,
			String productId, String productDesc, String productName, String yuanbao, String vip,
			int level, String partyName, String roleId, String roleName, String serverId,
			String serverName, String content, String balance, MiYuGameCallback callback) {
		if (TextUtils.isEmpty(uid) || amount <= 0) {
			callback.onMiYuGameSucess("{\"result\":0}");
			return;
		}
		callback.onMiYuGameSucess("{\"result\":1,\"orderid\":" + JSONObject.quote("MY" + orderId)
				+ ",\"callback\":" + JSONObject.quote(content) + "}");
	}

	public static void repUserInfo(Context context, String userId, String serviceid,
			String serviceName, String roleId, String roleName, String roleLevel,
			String organization, String vip, String extraData, long playerCreateTime,
			long roleLevelUpTime, int actionType) {
		Log.i("repUserInfo", "actionType=" + actionType + " userId=" + userId + " serviceid="
				+ serviceid + " serviceName=" + serviceName + " roleId=" + roleId + " roleName="
				+ roleName + " roleLevel=" + roleLevel + " organization=" + organization + " vip="
				+ vip + " extraData=" + extraData + " playerCreateTime=" + playerCreateTime
				+ " roleLevelUpTime=" + roleLevelUpTime);
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
