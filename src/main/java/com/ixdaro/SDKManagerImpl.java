/*
 * Adapts the MiYuGame SDK to the SDKManager base class. The constructor lists the operation names
 * this channel supports, and each do* hook calls the SDK on UnityPlayer.currentActivity. The hooks
 * turn the SDK callbacks into userCallback or orderCallback results. Login and account change
 * store the SDK user id in miyu_uid. Later role reports and payments send that id back to the SDK,
 * so until a login succeeds they send an empty id. Game data arrives as strings that
 * SDKUtil.strToMap turns into maps with keys such as Server_Id, Role_Id and Role_Level.
 */
package com.ixdaro;

import com.app.yjy.game.MiYuGame;
import com.miyu.game.lib.callback.MiYuGameCallback;
import com.miyu.game.lib.callback.MiYuGameExitCallback;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManagerImpl extends SDKManager {

	/**
	 * CHANNEL_ID is returned by getChannelID and is also placed in the "channel" field of every
	 * login result map.
	 */
	protected static final String CHANNEL_ID = "700012"; 
	protected static final String CHANNEL_SDK = "MVMiyu";           // xpg
	protected static final String CHANNEL_NAME = "MVMiyu安卓";       // xpname 
	protected static final String GAME_NAME = "全名荣耀";            //游戏名称
	protected static final String CURRENCY_NAME = "钻石";            //游戏货币名称
 
	/**
	 * Stays empty until doLogin or doChangeUser succeeds, and is read by onLoginServer and
	 * doOrder.
	 */
	private String miyu_uid = "";	//登录成功后生成的用户唯一标识
	
	/**
	 * Builds a new supportMethod list of six operation names for the base class.
	 */
	public SDKManagerImpl(){
		supportMethod = new ArrayList<String>(); 
		supportMethod.add("IsLogined");
		supportMethod.add("Login");	 
		supportMethod.add("ChangeUser");
		supportMethod.add("Quit");	 
		supportMethod.add("Order");
		
		supportMethod.add("OnLoginServer");	 
	}
	
	@Override
	public String getChannelID(){
		return CHANNEL_ID;
	}
	
	@Override
	public String getChannelName(){
		return CHANNEL_NAME;
	}
	
	@Override
	protected boolean doInit() {
		//游戏初始化
		userCallback.invokeWithMsg(SDKCallback.UserResultCode.InitSuccess, "Init success!");
 		return true;
	}

	@Override
	protected void doLogin() {
 
		MiYuGame.login(UnityPlayer.currentActivity, new MiYuGameCallback() {

			@Override
			public void onMiYuGameSucess(String msg) {
				try {
					JSONObject jo = new JSONObject(msg);
					// optInt returns 0 when "result" is missing or not a number, so such a reply
					// takes the failure branch.
					int result = jo.optInt("result");
					if(1==result){
						miyu_uid = jo.optString("userid");
						// The success message is this map serialized by SDKUtil.mapToStr, with the
						// keys channel, user_sdk, token (the SDK sessionid) and uid. logined is
						// set before the callback runs.
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("channel", CHANNEL_ID);
						map.put("user_sdk", CHANNEL_SDK);  
						map.put("token", jo.optString("sessionid"));
						map.put("uid", miyu_uid); 
						 
						logined = true;
						userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginSuccess,  SDKUtil.mapToStr(map));
					}else{
						userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Failed! Result="+result);
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON is still reported as LoginFailed, so the
					// caller always gets an answer.
					e.printStackTrace();
					userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Failed! Json Error!");
				}
			}

			@Override
			public void onMiYuGameFailure() {
				 // Failure and cancel both report LoginFailed and differ only in the message text.
				 userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Failed!");
				
			}

			@Override
			public void onMiYuGameCancel() {
				userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginFailed, "Login Canceled!");
				
			}
			
		});
	 
 
	}
 
 
	@Override
	protected void doChangeUser() {
		
		MiYuGame.changeAccount(UnityPlayer.currentActivity, new MiYuGameCallback() {

			@Override
			public void onMiYuGameSucess(String msg) { 
				
				try {
					JSONObject jo = new JSONObject(msg);
					int result = jo.optInt("result");
					// On success the current session is logged out first through onLogout. The new
					// account is then reported as a LoginSuccess with the same map layout that
					// doLogin uses.
					if(1==result){
						onLogout();
					 
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("channel", CHANNEL_ID);
						map.put("user_sdk", CHANNEL_SDK);  
						map.put("token", jo.optString("sessionid"));
						miyu_uid = jo.optString("userid");
						map.put("uid", miyu_uid);
						logined = true;
					 
						userCallback.invokeWithMsg(SDKCallback.UserResultCode.LoginSuccess,  SDKUtil.mapToStr(map));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}

			// Failure and cancel of an account change send no user callback. A result other than 1
			// and a JSON error above also send none.
			@Override
			public void onMiYuGameFailure() {
			}

			@Override
			public void onMiYuGameCancel() {
				
			}
			
		});
	}
 
	
	/**
	 * 登入游戏服务器
	 * @param infoStr
	 */
	@Override
	protected void onLoginServer(String infoStr){
		//传递用户角色信息接口，需在用户登入相应的game_server后调用（主界面）
		
		HashMap<String, String> info = SDKUtil.strToMap(infoStr);
		// Type picks the report to send: 0 enter game, 1 create role, 2 level change, 3 exit role,
		// and any other value does nothing. If the Type key is missing, Integer.parseInt(null)
		// throws NumberFormatException.
		int type = Integer.parseInt(info.get("Type"));
		switch(type){
		case 0:
			 // All four cases pass the same arguments and differ only in the SDK method and the
			 // category constant. The last argument is the current time, and Role_CreateTime must
			 // parse as a long or parseLong throws.
			 MiYuGame.enterGame(UnityPlayer.currentActivity,
					 miyu_uid,                    		//游戏用户id 
					 info.get("Server_Id"),  		  	// 游戏服务器id
					 info.get("Server_Name"),  			//游戏服务器名称
					 info.get("Role_Id"),   			 //游戏角色id
					 info.get("Role_Name"),  			 //游戏角色名字
					 info.get("Role_Level"),  			 //游戏角色等级，无请填写0
					 info.get("Role_Guild"), 		 //游戏角色公会名称，无请填写空字符串
					 GAME_NAME,            	//游戏名称
					 "",       //渠道名称
					 info.get("Role_VIP"),       //游戏角色vip等级，无请填写0
					 info.get("Role_Balance"),       //游戏角色游戏货币数量，无请填写0
					 "", 	// 渠道用户ID
					 MiYuGame.ENTERGAME,                  		//数据归类字段：3 角色登录，2 角色创建，4 角色升级，5 退出角色
					 Long.parseLong(info.get("Role_CreateTime")),        //角色创建时间，无请填写0
					 System.currentTimeMillis()        //角色升级时间，无请填写0
					  );
			break;
		case 1:
			
			 MiYuGame.createRole(UnityPlayer.currentActivity,
					 miyu_uid,                    		//游戏用户id 
					 info.get("Server_Id"),  		  	// 游戏服务器id
					 info.get("Server_Name"),  			//游戏服务器名称
					 info.get("Role_Id"),   			 //游戏角色id
					 info.get("Role_Name"),  			 //游戏角色名字
					 info.get("Role_Level"),  			 //游戏角色等级，无请填写0
					 info.get("Role_Guild"), 		 //游戏角色公会名称，无请填写空字符串
					 GAME_NAME,            	//游戏名称
					 "",       //渠道名称
					 info.get("Role_VIP"),       //游戏角色vip等级，无请填写0
					 info.get("Role_Balance"),      //游戏角色游戏货币数量，无请填写0
					 "", 	// 渠道用户ID   
					 MiYuGame.CREATEROLE,                  		//数据归类字段：3 角色登录，2 角色创建，4 角色升级，5 退出角色
					 Long.parseLong(info.get("Role_CreateTime")),        //角色创建时间，无请填写0
					 System.currentTimeMillis()        //角色升级时间，无请填写0
					 );
		break;
		case 2:

			 MiYuGame.levelChange( UnityPlayer.currentActivity, 
					 miyu_uid,                    		//游戏用户id 
					 info.get("Server_Id"),  		  	// 游戏服务器id
					 info.get("Server_Name"),  			//游戏服务器名称
					 info.get("Role_Id"),   			 //游戏角色id
					 info.get("Role_Name"),  			 //游戏角色名字
					 info.get("Role_Level"),  			 //游戏角色等级，无请填写0
					 info.get("Role_Guild"), 		 //游戏角色公会名称，无请填写空字符串
					 GAME_NAME,            	//游戏名称
					 "",       //渠道名称
					 info.get("Role_VIP"),       //游戏角色vip等级，无请填写0
					 info.get("Role_Balance"),       //游戏角色游戏货币数量，无请填写0
					 "", 	// 渠道用户ID 
					 MiYuGame.LEVELCHANGE,                  		//数据归类字段：3 角色登录，2 角色创建，4 角色升级，5 退出角色
					 Long.parseLong(info.get("Role_CreateTime")),        //角色创建时间，无请填写0
					 System.currentTimeMillis()        //角色升级时间，无请填写0
					  );
			break;
		case 3:
			
			 // This overload reports a role leaving the server. It is separate from the
			 // two-argument exitGame that doQuit uses.
			 MiYuGame.exitGame(UnityPlayer.currentActivity, 
					 miyu_uid,                    		//游戏用户id 
					 info.get("Server_Id"),  		  	// 游戏服务器id
					 info.get("Server_Name"),  			//游戏服务器名称
					 info.get("Role_Id"),   			 //游戏角色id
					 info.get("Role_Name"),  			 //游戏角色名字
					 info.get("Role_Level"),  			 //游戏角色等级，无请填写0
					 info.get("Role_Guild"), 		 //游戏角色公会名称，无请填写空字符串
					 GAME_NAME,            	//游戏名称
					 "",       //渠道名称
					 info.get("Role_VIP"),       //游戏角色vip等级，无请填写0
					 info.get("Role_Balance"),       //游戏角色游戏货币数量，无请填写0
					 "", 	// 渠道用户ID 
					 MiYuGame.EXITGAME,                  		//数据归类字段：3 角色登录，2 角色创建，4 角色升级，5 退出角色
					 Long.parseLong(info.get("Role_CreateTime")),        //角色创建时间，无请填写0
					 System.currentTimeMillis()        //角色升级时间，无请填写0
					  );
			break;
		default:
			break;
		}
	}
	
	/**
	 * 退出游戏
	 */
	@Override
	protected void doQuit() { 
		// The SDK decides whether the player really quits; the Unity activity is finished only
		// when the SDK calls exitGame.
		MiYuGame.exitGame(UnityPlayer.currentActivity, new MiYuGameExitCallback() {
			
			@Override
			public void exitGame() {
				UnityPlayer.currentActivity.finish();
			}
		});
	}

	@Override
	protected void doOrder(String payInfoStr) {
		HashMap<String, String> info = SDKUtil.strToMap(payInfoStr); 
		// Product_Price is parsed as a whole number and multiplied by 100 to give cents, so "6"
		// becomes 600, and a decimal such as "6.5" makes parseInt throw. Role_Level must also be
		// an integer. CpOrder_Id is sent twice, once as the order number and once as the
		// pass-through field.
		MiYuGame.pay(UnityPlayer.currentActivity,
				miyu_uid,  //游戏用户id（必传）
				info.get("CpOrder_Id"), //游戏订单编号（必传）
				Integer.parseInt(info.get("Product_Price")) * 100 ,
				//购买金额，整数，单位为分 例如：1元为100（必传）
				info.get("Product_Id"),//游戏商品id（必传）
				info.get("Product_Desc"),//游戏商品描述（必传）
				info.get("Product_Name"),//游戏商品名字（必传）
				CURRENCY_NAME,//游戏货币名称
				info.get("Role_VIP"),//游戏用户vip等级
				Integer.parseInt(info.get("Role_Level")),//游戏用户等级
				info.get("Role_Guild"),//游戏用户公会名称
				info.get("Role_Id"),//游戏用户角色id（必传）
				info.get("Role_Name"),//游戏用户角色名称（必传）
				info.get("Server_Id"),//游戏用户角色所在区id（必传）
				info.get("Server_Name"),//游戏用户角色所在区服信息（必传）
				info.get("CpOrder_Id"),//游戏方透传信息（必传）
				info.get("Role_Balance"),//游戏用户角色货币
				GAME_NAME,//游戏名称（必传）
				new MiYuGameCallback() {
					
					@Override
					public void onMiYuGameSucess(String msg) {
						orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderSuccess, "Pay Success! Msg:"+msg);	 
					}
					
					@Override
					public void onMiYuGameFailure() {
						// Success forwards the SDK message. Failure and cancel both send
						// OrderFailed with an empty message, so the caller cannot tell them apart.
						orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, "");	 
					}
					
					@Override
					public void onMiYuGameCancel() {
						orderCallback.invokeWithMsg(SDKCallback.OrderResultCode.OrderFailed, ""); 
					}
				  });
			 
	}

	 

}
