/*
 * Keeps user session and account values in a private SharedPreferences file named
 * "User_Perference", with each value mirrored in an in-memory field. GetInstance creates one
 * shared object on its first call and loads every field from its stored key, with "" for strings,
 * false for flags and "0" for identityType. Each setter writes its value to storage and then
 * assigns the field, so getters read only the field and never touch storage. clear empties the
 * file and puts every field back to the same defaults that loading uses.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/***
 * 
 * 本地用户信息存储
 *
 */
@SuppressWarnings({"static-access","static-access"})
public class UserSharedprefenceUtil {
	// Used only in the constructor to reach getSharedPreferences; every later read and write goes
	// through mPreferences.
	private ContextWrapper mWrapper = null;
	private SharedPreferences mPreferences = null;
	// Set only by GetInstance; an object built directly with the public constructor loads nothing,
	// so its fields stay null or false.
	private static UserSharedprefenceUtil instance;
	// Stored under the key "remember", not "isRemember".
	private boolean isRemember;// 是否记住密码
	private boolean isLogin;//是否登录
	private boolean isAgreeYS;//是否同意隐私政策
	private String token;//token
	// Read and written through getCustName and setCustName under the key "userName".
	private String userName;//用户姓名
	private String pwd;//用户密码
	private String custId;//用户ID
	private String identityType;//用户身份
	private String custGrade;//用户grade
	// Persisted under the key "phoneNumber", so the stored file has no "custTel" entry.
	private String custTel;//客户电话
	private String custAccount;//工作账号
	private String jsonDeptList;//部门信息(json字符串)
	private String jsonBigType;//品种及品种Id
	private String bcwNet;//baseUrl
	private String bcwCompanyId;//公司id
	private String bcwAccount;//账号
	private String bcwPassword;//密码

	public String getBcwNet() {
		return bcwNet;
	}

	public void setBcwNet(String bcwNet) {
		// Like every setter, it writes to storage before assigning the field, so a GetInstance in
		// a later process loads the same value.
		this.editorPutString("bcwNet", bcwNet);
		this.bcwNet = bcwNet;
	}

	public String getBcwCompanyId() {
		return bcwCompanyId;
	}

	public void setBcwCompanyId(String bcwCompanyId) {
		this.editorPutString("bcwCompanyId", bcwCompanyId);
		this.bcwCompanyId = bcwCompanyId;
	}

	public String getBcwAccount() {
		return bcwAccount;
	}

	public void setBcwAccount(String bcwAccount) {
		this.editorPutString("bcwAccount", bcwAccount);
		this.bcwAccount = bcwAccount;
	}

	public String getBcwPassword() {
		return bcwPassword;
	}

	public void setBcwPassword(String bcwPassword) {
		this.editorPutString("bcwPassword", bcwPassword);
		this.bcwPassword = bcwPassword;
	}

	/**
	 * 使用名为 User_Perference 的 SharedPreferences
	 */
	public UserSharedprefenceUtil(Context context) {
		mWrapper = new ContextWrapper(context);
		mPreferences = mWrapper.getSharedPreferences("User_Perference",
				Context.MODE_PRIVATE);
	}

	/**
	 * 获取单例，首次调用时从本地读取已保存的用户信息
	 */
	public static UserSharedprefenceUtil GetInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so the singleton holds on to no Activity; the
			// context passed on any later call is ignored.
			instance = new UserSharedprefenceUtil(context.getApplicationContext());
			instance.isRemember = instance.mPreferences.getBoolean("remember",
					false);
			instance.isLogin = instance.mPreferences.getBoolean("isLogin",
					false);
			instance.isAgreeYS = instance.mPreferences.getBoolean("isAgreeYS",false);
			instance.token = instance.mPreferences.getString("token", "");
			instance.pwd = instance.mPreferences.getString("pwd", "");
			instance.userName = instance.mPreferences.getString("userName", "");
			instance.custTel = instance.mPreferences.getString("phoneNumber", "");
			instance.custAccount = instance.mPreferences.getString("custAccount","");
			instance.custId = instance.mPreferences.getString("custId","");
			instance.custGrade = instance.mPreferences.getString("custGrade", "");
			// identityType is the only string whose default is "0" rather than empty; clear resets
			// it the same way.
			instance.identityType = instance.mPreferences.getString("identityType", "0");
			instance.jsonBigType = instance.mPreferences.getString("jsonBigType", "");
			instance.jsonDeptList = instance.mPreferences.getString("jsonDeptList", "");
			instance.bcwNet = instance.mPreferences.getString("bcwNet","");
			instance.bcwCompanyId = instance.mPreferences.getString("bcwCompanyId","");
			instance.bcwAccount = instance.mPreferences.getString("bcwAccount","");
			instance.bcwPassword = instance.mPreferences.getString("bcwPassword","");
		}
		return instance;
	}

	// Each call opens a new Editor and uses the synchronous commit, so the caller's thread waits
	// until the file is written; under the SharedPreferences contract a null value removes the
	// key, and the next load then yields "".
	public void editorPutString(String key, String value) {
		Editor editor = mPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/***
	 * 清除所有本地用户信息
	 */
	public void clear() {
		// Removes every key in this preferences file, and the values held here with them.
		mPreferences.edit().clear().commit();
		// These resets match the defaults in GetInstance, so the object ends up as a fresh load of
		// the emptied file would leave it.
		isRemember = isLogin = isAgreeYS = false;
		token = pwd = userName = custTel = custAccount = custId = custGrade = jsonBigType = jsonDeptList = "";
		bcwNet = bcwCompanyId = bcwAccount = bcwPassword = "";
		identityType = "0";
	}

	public String getCustGrade() {
		return custGrade;
	}

	public void setCustGrade(String custGrade) {
		this.editorPutString("custGrade", custGrade);
		this.custGrade = custGrade;
	}

	public String getJsonBigType() {
		return jsonBigType;
	}

	public void setJsonBigType(String jsonBigType) {
		this.editorPutString("jsonBigType", jsonBigType);
		this.jsonBigType = jsonBigType;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		// The boolean setters repeat editorPutString's steps inline because that helper only takes
		// strings.
		Editor editor = mPreferences.edit();
		editor.putBoolean("isLogin", isLogin);
		editor.commit();
		this.isLogin = isLogin;
	}

	public boolean isAgreeYS() {
		return isAgreeYS;
	}

	public void setAgreeYS(boolean isAgreeYS) {
		Editor editor = mPreferences.edit();
		editor.putBoolean("isAgreeYS", isAgreeYS);
		editor.commit();
		this.isAgreeYS = isAgreeYS;
	}

	public boolean isRemember() {
		return isRemember;
	}

	public void setRemember(boolean isRemember) {
		Editor editor = mPreferences.edit();
		editor.putBoolean("remember", isRemember);
		editor.commit();
		this.isRemember = isRemember;
	}

	public String getJsonDeptList() {
		return jsonDeptList;
	}

	public void setJsonDeptList(String jsonDeptList) {
		this.editorPutString("jsonDeptList", jsonDeptList);
		this.jsonDeptList = jsonDeptList;
	}

	public String getCustTel() {
		return custTel;
	}

	public void setCustTel(String custTel) {
		this.editorPutString("phoneNumber", custTel);
		this.custTel = custTel;
	}

	public String getCustAccount() {
		return custAccount;
	}

	public void setCustAccount(String custAccount) {
		this.editorPutString("custAccount", custAccount);
		this.custAccount = custAccount;
	}

	public String getIdentityType() {
		return identityType;
	}

	public void setIdentityType(String identityType) {
		this.editorPutString("identityType",identityType);
		this.identityType = identityType;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.editorPutString("custId",custId);
		this.custId = custId;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.editorPutString("pwd",pwd);
		this.pwd = pwd;
	}

	public String getCustName() {
		return userName;
	}

	public void setCustName(String custName) {
		this.editorPutString("userName",custName);
		this.userName = custName;
	}

	public String getToken() {
		return token;
	}

	// Prefixes the token for appending to a URL that has no query yet: token "abc" gives
	// "?token=abc", and an empty token gives "?token=".
	public String getUrlTokenStr() {
		return "?token=" + token;
	}

	public void setToken(String token) {
		this.editorPutString("token", token);
		this.token = token;
	}

}
