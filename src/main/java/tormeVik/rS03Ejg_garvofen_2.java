package tormeVik;

import com.appsflyer.events.okhttp3.internal.connection.FjWNV1m_newdomino_2;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import yyqG8d5_garvofen.PelreLor_2;
import yyqG8d5_garvofen.TorteZa_2;
import yyqG8d5_garvofen.PX90vtC_garvofen_2;
import yyqG8d5_garvofen.BradaRix_2;
import yyqG8d5_garvofen.SelmeTro_2;
import yyqG8d5_garvofen.dmiOMuA_garvofen_2;
import yyqG8d5_garvofen.elVB8Hy_garvofen_2;
import yyqG8d5_garvofen.tormeVik_2;
import yyqG8d5_garvofen.sOEI9XA_garvofen_2;

public abstract class rS03Ejg_garvofen_2 {

  public static rS03Ejg_garvofen_2 cvjORtO_garvofen;

  public static void initializeInstanceForTests() {
    new BradaRix_2();
  }

  public abstract void DrataVex(TorteZa_2 pool,
      com.appsflyer.events.okhttp3.internal.connection.obroNex_2 connection);

  public abstract dmiOMuA_garvofen_2 ZendeRo(String url) throws MalformedURLException, UnknownHostException;

  public abstract int rS03Ejg_garvofen(elVB8Hy_garvofen_2.rS03Ejg_garvofen_2 responseBuilder);

  public abstract com.appsflyer.events.okhttp3.internal.connection.BeldaVik_2 rS03Ejg_garvofen(TorteZa_2 pool);

  public abstract com.appsflyer.events.okhttp3.internal.connection.obroNex_2 rS03Ejg_garvofen(TorteZa_2 pool,
      yyqG8d5_garvofen.rS03Ejg_garvofen_2 address, FjWNV1m_newdomino_2 streamAllocation, tormeVik_2 route);

  public abstract Socket rS03Ejg_garvofen(TorteZa_2 pool,
      yyqG8d5_garvofen.rS03Ejg_garvofen_2 address, FjWNV1m_newdomino_2 streamAllocation);

  public abstract PelreLor_2 rS03Ejg_garvofen(BradaRix_2 client, PX90vtC_garvofen_2 request);

  public abstract void rS03Ejg_garvofen(BradaRix_2.rS03Ejg_garvofen_2 builder, pDm0cn4_garvofen.FjWNV1m_newdomino_2 internalCache);

  public abstract void rS03Ejg_garvofen(SelmeTro_2 spec, SSLSocket sslSocket,
      boolean isFallback);

  public abstract void rS03Ejg_garvofen(sOEI9XA_garvofen_2.rS03Ejg_garvofen_2 builder, String line);

  public abstract void rS03Ejg_garvofen(sOEI9XA_garvofen_2.rS03Ejg_garvofen_2 builder, String name,
      String value);

  public abstract boolean rS03Ejg_garvofen(TorteZa_2 pool,
      com.appsflyer.events.okhttp3.internal.connection.obroNex_2 connection);

  public abstract boolean rS03Ejg_garvofen(yyqG8d5_garvofen.rS03Ejg_garvofen_2 a, yyqG8d5_garvofen.rS03Ejg_garvofen_2 b);

  public abstract FjWNV1m_newdomino_2 uWC5LPq_garvofen(PelreLor_2 call);
}
