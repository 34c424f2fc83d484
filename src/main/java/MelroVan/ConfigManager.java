package MelroVan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.TorteZa_2;
import com.appsflyer.URPleZI_garvofen_2;

import welveRa.AppUtils;

import rS03Ejg_garvofen.rS03Ejg_garvofen_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    // Метод для получения инстанса ConfigManager
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private final String TAG = rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private final String keyFirst = rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private final String keyThird = rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private final String keySecond = rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    private final String keyCheck = rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");

    private Map<String, String> config = new HashMap<>();
    private ConfigState state = new ConfigState();

    // Приватный конструктор для предотвращения создания экземпляров ConfigManager
    private ConfigManager() {}

    // Проверка на debug-режим приложения
    private boolean isDebug() {
        Context context = URPleZI_garvofen_2.getContext();
        ApplicationInfo appInfo = context.getApplicationInfo();
        return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // Парсинг JSON-объекта в карту строк; значения, равные служебной строке, пропускаются
    private Map<String, String> parseJson(String content) {
        if (TextUtils.isEmpty(content)) return null;

        try {
            JSONObject json = new JSONObject(content);
            Map<String, String> params = new HashMap<>();
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key)) continue;

                String value = json.has(key) ? json.getString(key) : "";
                if (!TextUtils.equals(value, rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
                    params.put(key, value);
                }
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Загрузка сохранённой конфигурации
    private void loadConfig() {
        try {
            String content = AppUtils.getByKey(
                URPleZI_garvofen_2.getContext(),
                rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                ""
            );

            if (TextUtils.isEmpty(content)) return;

            Map<String, String> params = parseJson(content);
            if (params != null && !params.isEmpty()) {
                config = params;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Проверка наличия обязательных значений
    private boolean hasRequiredValues() {
        String check = AppUtils.getByKey(URPleZI_garvofen_2.getContext(), rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), "");
        return !TextUtils.isEmpty(check) &&
            (!TextUtils.isEmpty(config.get(keyFirst))) &&
            (!TextUtils.isEmpty(config.get(keyCheck)));
    }

    // Инициализация состояния значениями по умолчанию или из сохранённой конфигурации
    public void init() {
        loadConfig();
        state.setStringArray(TorteZa_2.yEiwpep_garvofen);
        state.setAppName(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        state.setHostName(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        Log.v(TAG,rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        state.setFirstValue(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));

        state.setSecondValue("");
        state.setThirdValue(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        state.setExtraParams(parseJson(rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "")));

        if (hasRequiredValues()) {
            Log.v(TAG,rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            state.setFirstValue(config.get(keyFirst));
            state.setSecondValue(config.get(keySecond));
            state.setThirdValue(config.get(keyThird));
            state.setExtraParams(config);
        }

        if (isDebug()) {
            Log.v(TAG,rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + state.toDebugString());
        }
    }

    public void saveConfig(String content) {
        if (TextUtils.isEmpty(content)) return;

        AppUtils.putAndCommitKey(
            URPleZI_garvofen_2.getContext(),
            rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
            content
        );
    }

    public void storeConfig(String content) {
        AppUtils.putAndCommitKey(
            URPleZI_garvofen_2.getContext(),
            rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
            content
        );
    }

    // Геттеры для доступа к состоянию
    public String getFirstValue() {
        return state.getFirstValue();
    }

    public String getSecondValue() {
        return state.getSecondValue();
    }

    public String getThirdValue() {
        return state.getThirdValue();
    }

    public Map<String, String> getExtraParams() {
        return state.getExtraParams();
    }

    public String[] getStringArray() {
        return state.getStringArray();
    }

    public String getAppName() {
        return state.getAppName();
    }

    public String getHostName() {
        return state.getHostName();
    }
    // Внутренний класс для хранения состояния
    private class ConfigState {
        private String appName;
        private String hostName;
        private String[] stringArray;
        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private Map<String, String> extraParams;


        public String[] getStringArray() {
            return stringArray;
        }

        public void setStringArray(String[] stringArray) {
            this.stringArray = stringArray;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public void setFirstValue(String firstValue) {
            this.firstValue = firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public void setSecondValue(String secondValue) {
            this.secondValue = secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }

        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
        }


        public String toDebugString() {
            return rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + firstValue + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + secondValue + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + thirdValue + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + extraParams + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + Arrays.toString(stringArray) + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + appName + rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + hostName;
        }
    }
}
