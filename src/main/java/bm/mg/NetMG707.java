/*
 * Fetches JSON over HTTP from one host with preemptive basic authentication, and either returns it
 * as key=value lines or prints it to standard output. The constructor builds a client, host and
 * context once, and RequestState and Request reuse them for each GET. Both methods read the whole
 * body with readAll and record in the shared succeeded flag whether the exchange worked. Request
 * can rewrite the body with transformJson, which maps each value through the mapValue chain. Most
 * string, charset, print and comparison steps go through private helpers. Each helper lazily links
 * a CallSite into a slot of Linkage.cells and reuses it on later calls.
 */
package bm.mg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.json.JSONObject;

/**
 * One instance wraps one configured endpoint. The three fields below are set once in the
 * constructor and shared by every request. Each RequestState or Request call overwrites succeeded,
 * so the flag only describes the most recent call.
 */
public class NetMG707 {
    /**
     * Built with the default credentials provider, so every execute call through it can answer a
     * basic-auth challenge for the configured host.
     */
    private CloseableHttpClient client;
    /**
     * Target of every execute call. Its name and port also scope the credentials, so requests to
     * any other host would not get them.
     */
    private HttpHost host;
    /**
     * Carries the auth cache. Passing it to execute lets the client send the basic-auth header on
     * the first request instead of waiting for a 401 challenge.
     */
    private HttpClientContext context;
    //读取数据是否成功 true 成功
    boolean succeeded = false;
    // 引导方法创建的调用点缓存
    private static volatile Object[] linkCache;

    /**
     * Builds the host, credentials and auth context from an address and a port. The scheme, user
     * name and password come from z$q.骴 calls. Order matters: the host must exist before the
     * AuthScope and the auth cache entry are made from it. No check is made on the port range or
     * the address, so a bad value only shows up when a request runs.
     */
    public NetMG707(String ipAddress, int port) {
        //初始化
        this.client = null;
        this.host = null;
        this.context = null;

        // The third argument is the scheme. An unreachable or malformed address fails later,
        // inside execute, where it surfaces as an IOException.
        host = new HttpHost(ipAddress, port, z$q.骴(""));
        BasicCredentialsProvider credsProvider = new BasicCredentialsProvider();//用户名密码
        // The AuthScope matches only this host name and port, so the credentials are offered to
        // the configured endpoint alone.
        credsProvider.setCredentials(
                new AuthScope(host.getHostName(), host.getPort()),
                new UsernamePasswordCredentials(z$q.骴(""), z$q.骴("")));
        // The provider becomes the client's default, so the credentials set above apply to every
        // request made through this client.
        client = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();

        // Registering a BasicScheme for the host in an AuthCache is what makes the client
        // authenticate preemptively when the context below is passed to execute.
        AuthCache authCache = new BasicAuthCache();
        BasicScheme basicAuth = new BasicScheme();
        authCache.put(host, basicAuth);//获取认证的方式

        // A single context holds the cache and is reused by each request, so auth state from one
        // request carries over to the next.
        context = HttpClientContext.create();
        context.setAuthCache(authCache);

    }

    /**
     * Runs one authenticated GET and returns the top-level JSON members as lines of the form
     * key=value, each ended by '\n'. Example: the body {"a":1,"b":"x"} gives "a=1\nb=x\n", with
     * lines in the order jObject.keys() yields them. On an IOException, succeeded becomes false
     * and the text built so far is returned, usually "". Other exceptions, such as JSON parse
     * errors, propagate unchecked through rethrow.
     */
    public String RequestState() {
        try {
            // Declared before the request, so the IOException path can still return whatever it
            // holds.
            StringBuilder jsonString = new StringBuilder();
            // Only the path comes from z$q.骴. The scheme, host and port are added by execute(host,
            // ...).
            HttpGet get = new HttpGet(z$q.骴(""));
            HttpPatch patchByAccessTokenHttpPost = new HttpPatch("");
            try {
                // Passing host and context together makes the cached BasicScheme apply, so the
                // auth header goes out with this first request.
                CloseableHttpResponse response = client.execute(host, get, context);
                // Holds the first failure from the block below. If closing the response also
                // fails, that close failure is attached as suppressed instead of hiding the first
                // one.
                Throwable responseError = null;
                try {
                    try {
                        // The body is decoded with the Charset returned by charsetOf. If the
                        // response has no entity, getEntity() returns null and this line throws,
                        // which still runs the response-closing path below.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
                                .getContent(), charsetOf(z$q.骴(""))));
                        // Records the exception raised while reading or parsing, so a failure from
                        // closing the reader can be added to it as suppressed.
                        Throwable readerError = null;
                        try {
                            try {
                                // The whole body is buffered into one string before parsing, so
                                // memory use grows with the response size.
                                String json = readAll(reader);
                                // Set right after the read and before parsing, so succeeded
                                // reports that the body arrived, even if the JSON that follows
                                // fails to parse.
                                succeeded = true;
                                // Parsing requires a top-level JSON object. An array or plain-text
                                // body throws here, and the exception is rethrown after the reader
                                // and the response are closed.
                                JSONObject jObject = new JSONObject(json);//json数据转换为JSONObject
                                // Only top-level keys are visited. A nested object or array is
                                // written whole through appendObject as a single value.
                                for (Iterator<String> iter = jObject.keys(); iter.hasNext();) {
                                    String key = iter.next();
                                    // The calls nest so each append returns the same builder for
                                    // the next one: key, then '=', then the value, then '\n'.
                                    // Example: key "t" with value 25 adds "t=25\n".
                                    appendChar(appendObject(appendChar2(appendString(jsonString, key), '='),
                                            jObject.get(key)), '\n');
                                }
                            } catch (Throwable e) {
                                // The failure is stored before rethrowing, so the catch below
                                // knows the reader must be closed with suppression.
                                readerError = e;
                                throw e;
                            }
                        } catch (Throwable e) {
                            // With a recorded failure, the reader is closed and any close failure
                            // is suppressed into the recorded one. Without one, the reader is
                            // closed plainly and its own failure propagates.
                            if (readerError != null) {
                                try {
                                    closeReader(reader);
                                } catch (Throwable suppressed) {
                                    addSuppressed(readerError, suppressed);
                                }
                            } else {
                                closeReader2(reader);
                            }
                            throw e;
                        }
                        // Normal-exit close, reached only when reading and parsing finished
                        // without throwing.
                        closeReader3(reader);//把用过的读写器关闭了
                    } catch (Throwable e) {
                        // Any failure inside the reader block, including one from closing the
                        // reader, becomes the primary error for the response close below.
                        responseError = e;
                        throw e;
                    }
                } catch (Throwable e) {
                    // Mirrors try-with-resources: the response is closed whatever happened, and a
                    // close failure is suppressed into the primary error rather than replacing it.
                    if (response != null) {
                        if (responseError != null) {
                            try {
                                response.close();
                            } catch (Throwable suppressed) {
                                addSuppressed2(responseError, suppressed);
                            }
                        } else {
                            response.close();
                        }
                    }
                    throw e;
                }
                // Normal-exit close of the response, which releases its underlying connection.
                if (response != null) {
                    response.close();
                }
            } catch (IOException ex) {
                succeeded = false;
            }
            // builderToString links its call site but builds the result with a direct toString
            // call, so an empty builder returns "".
            return builderToString(jsonString);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same authenticated GET as RequestState, but the result is printed instead of returned: a
     * message, the HTTP status line, a second message, then the body. If the body contains the
     * string tested by indexOf, a prefix plus the output of transformJson is printed. Otherwise
     * the body is printed raw. succeeded becomes true only after printing, and false on an
     * IOException.
     */
    public void Request() {
        try {
            /*
             * 生成请求对象
             */
            HttpGet get = new HttpGet(l$q.剩(""));
            HttpPatch patchByAccessTokenHttpPost = new HttpPatch("");
            try {
                // Uses the shared host and context, so the preemptive basic-auth header is sent
                // with this request too.
                CloseableHttpResponse response = client.execute(host, get, context);
                // Collects the first failure of the block below, so a later failure from closing
                // the response is attached to it as suppressed.
                Throwable responseError = null;
                try {
                    try {
                        /*
                         * 获得系统反馈结果及内容解析
                         */
                        printLine(System.out, l$q.剩(""));
                        // The status line is printed before the body is read, so it appears even
                        // when reading or parsing fails later.
                        printObject(System.out, response.getStatusLine());
                        printLine2(System.out, l$q.剩(""));

                        /*
                         * 获得返回数据后缓存读取使用
                         */
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
                                .getContent(), charsetOf2(l$q.剩(""))));
                        // Records the read failure, so a failure from closing the reader becomes
                        // suppressed rather than primary.
                        Throwable readerError = null;
                        try {
                            try {
                                // The full body is held in memory as one string, because both
                                // branches below need all of it.
                                String json = readAll(reader);
                                // indexOf returns -1 only when the tested string is absent. Any
                                // other position, including 0 at the very start, selects the
                                // transformed output.
                                if (indexOf(json, l$q.剩("")) != -1) {
                                    // The printed line is the l$q.剩 prefix followed by the joined,
                                    // mapped values. transformJson parses the body on its own, so
                                    // a malformed body throws from there.
                                    printLine3(System.out, builderToString2(
                                            appendString2(new StringBuilder(l$q.剩("")), transformJson(json))));
                                } else {
                                    // A body without the tested string is printed exactly as read,
                                    // with no JSON parsing, so non-JSON text is accepted on this
                                    // path.
                                    printLine4(System.out, json);
                                }
                                // Set only after output succeeded, unlike RequestState. A parse or
                                // cast failure in transformJson leaves succeeded at whatever the
                                // previous call set.
                                succeeded = true;
                            } catch (Throwable e) {
                                // The failure is stored before rethrowing, so the catch below
                                // closes the reader with suppression.
                                readerError = e;
                                throw e;
                            }
                        } catch (Throwable e) {
                            // Closes the reader on the failure path and keeps the read failure
                            // primary. A close failure is added to it as suppressed.
                            if (readerError != null) {
                                try {
                                    closeReader4(reader);
                                } catch (Throwable suppressed) {
                                    addSuppressed3(readerError, suppressed);
                                }
                            } else {
                                closeReader5(reader);
                            }
                            throw e;
                        }
                        // Normal-exit close, reached only when reading and printing completed.
                        closeReader6(reader);
                    } catch (Throwable e) {
                        // Any failure in the reader block, including a close failure, becomes the
                        // primary error for the response close.
                        responseError = e;
                        throw e;
                    }
                } catch (Throwable e) {
                    // The response is closed on every exit. When an error is already pending, a
                    // close failure is suppressed into it.
                    if (response != null) {
                        if (responseError != null) {
                            try {
                                response.close();
                            } catch (Throwable suppressed) {
                                addSuppressed4(responseError, suppressed);
                            }
                        } else {
                            response.close();
                        }
                    }
                    throw e;
                }
                // Normal-exit close that releases the connection.
                if (response != null) {
                    response.close();
                }
            } catch (IOException ex) {
                succeeded = false;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /*
     * 主函数测试
     */
    public static void main(String[] args) {
        // Builds a client for the host given by AppInto$b.狅 on port 80 and runs Request once. All
        // output goes to standard output, and succeeded is not inspected.
        NetMG707 test = new NetMG707(AppInto$b.狅(""), 80);
        test.Request();

    }

    /*
     * 读取整个输入流
     *
     * @param reader 流读取指针
     *
     * @return 获得传输的JSON数据
     */
    private static String readAll(Reader reader) {
        // Reads the reader to its end one char at a time through readChar and appendChar3,
        // stopping at -1. An empty stream gives "". The BufferedReader underneath means most
        // single-char reads come from its buffer rather than from the socket.
        StringBuilder builder = new StringBuilder();
        int currentChar;
        // The int is compared with -1 before casting. After a cast to char, the end marker could
        // no longer be told apart from the char value 0xFFFF.
        while ((currentChar = readChar(reader)) != -1) {
            // Once -1 is ruled out, read values lie in 0 to 65535, so the cast to char loses
            // nothing.
            appendChar3(builder, (char) currentChar);
        }
        return builderToString3(builder);
    }

    // 把json各项的值映射后用分隔符拼接
    private String transformJson(String json) {
        // Parses the body and joins the mapped value of each top-level member, with z$q.骴's string
        // as separator. Example: values v1, v2, v3 give m(v1)+sep+m(v2)+sep+m(v3), where m is
        // mapValue, and {} gives "". Every value must be a JSON string: the cast below throws
        // ClassCastException for numbers, booleans, nested values or JSON null.
        StringBuilder tableString = new StringBuilder();

        JSONObject jObject = new JSONObject(json);//json数据转换为JSONObject
        // Despite its name, first is false only while the first member is handled. It turns true
        // afterwards, so the separator is written before every member except the first.
        boolean first = false;
        for (Iterator<String> iter = jObject.keys(); iter.hasNext();) {
            String key = iter.next();
            // Keys are used only to fetch values; the output contains mapped values alone, so two
            // members with equal values produce equal entries.
            String value = (String) jObject.get(key);

            if (first) {
                // appendString4 writes the separator and returns the builder, and appendString3
                // then adds the mapped value after it.
                appendString3(appendString4(tableString, z$q.骴("")),
                        mapValue(value));
            } else {
                // The first member is written without a leading separator, so the result never
                // starts with one.
                appendString5(tableString, mapValue(value));
            }

            // Reassigned on every pass; only the change after the first member affects the output.
            first = true;
        }

        return builderToString4(tableString);
    }

    /**
     * Maps one value to a replacement by testing it against 85 fixed strings in order, match32
     * through match116, each paired with its own result. The first test that returns true decides,
     * and later tests are skipped. If two tests could match the same value, the earlier one wins.
     * Every path returns an aA$bs.ꯑ string, never the argument itself. The parameter is named key
     * but receives JSON values from transformJson.
     */
    private static String mapValue(String key) {
        // Each test passes the value first and the aA$bs.ꯑ string second, matching the (String,
        // String)boolean call type those helpers link.
        if (match32(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match33(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match34(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match35(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match36(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match37(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match38(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match39(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match40(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match41(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match42(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match43(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match44(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match45(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match46(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match47(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match48(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match49(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match50(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match51(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match52(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match53(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match54(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match55(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match56(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match57(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match58(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match59(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match60(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match61(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match62(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match63(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match64(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match65(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match66(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match67(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match68(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match69(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match70(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match71(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match72(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match73(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match74(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match75(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match76(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match77(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match78(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match79(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match80(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match81(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match82(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match83(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match84(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match85(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match86(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match87(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match88(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match89(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match90(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match91(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match92(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match93(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match94(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match95(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match96(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match97(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match98(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match99(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match100(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match101(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match102(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match103(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match104(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match105(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match106(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match107(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match108(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match109(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match110(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match111(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match112(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match113(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match114(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match115(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");
        if (match116(key, aA$bs.ꯑ("")))
            return aA$bs.ꯑ("");

        // Fallback result when none of the 85 tests returned true.
        return aA$bs.ꯑ("");
    }

    /**
     * Returns the call site in slot 3 of linkCache, building it on first use. It finds a virtual
     * method by class name and method name from z$q.骴. The lookup type drops the first parameter,
     * because findVirtual supplies the receiver itself; asType then restores the full type.
     * Example: for (StringBuilder, char)StringBuilder, the method sought has type
     * (char)StringBuilder. ord and invocationName are not consulted.
     */
    private static Object bootstrap3(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created by whichever bootstrap runs first. Its 12 slots cover indices 0 to
        // 11, used by bootstrap0 through bootstrap11.
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        // An existing slot skips the reflective lookup and returns the same ConstantCallSite,
        // whose target never changes once built.
        if (linkCache[3] == null) {
            linkCache[3] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(z$q.骴("")),
                            z$q.骴(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        // Returned as Object to fit the (Object, String, MethodType)Object bootstrap shape, so
        // callers must cast it to CallSite.
        return linkCache[3];
    }

    /**
     * Slot 10 counterpart of bootstrap3, with the class and method names from l$q.剩. The receiver
     * parameter is dropped for findVirtual, and asType restores the requested invocation type.
     */
    private static Object bootstrap10(Object ord, String invocationName,
                                      MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[10] == null) {
            linkCache[10] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(l$q.剩("")),
                            l$q.剩(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[10];
    }

    /**
     * Slot 11 site built the same way from z$q.骴 names. Any class, access or method lookup failure
     * propagates as the declared checked exception and leaves the slot empty for a later try.
     */
    private static Object bootstrap11(Object ord, String invocationName,
                                      MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[11] == null) {
            linkCache[11] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(z$q.骴("")),
                            z$q.骴(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[11];
    }

    /**
     * Slot 2 site, a virtual method named by AppInto$b.狅 strings. The invocation type's first
     * parameter is the receiver, so it is dropped for the lookup.
     */
    private static Object bootstrap2(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[2] == null) {
            linkCache[2] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(AppInto$b.狅("")),
                            AppInto$b.狅(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[2];
    }

    /**
     * Slot 9 site from z$q.骴 names, cached as a ConstantCallSite, so repeat bootstraps return the
     * same object.
     */
    private static Object bootstrap9(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[9] == null) {
            linkCache[9] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(z$q.骴("")),
                            z$q.骴(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[9];
    }

    /**
     * Slot 4 site, a virtual method found by AppInto$b.狅 names and adapted back to the full
     * invocation type with asType.
     */
    private static Object bootstrap4(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[4] == null) {
            linkCache[4] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(AppInto$b.狅("")),
                            AppInto$b.狅(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[4];
    }

    /**
     * Slot 8 site from l$q.剩 names, following the same receiver-dropping lookup as the other
     * virtual bootstraps.
     */
    private static Object bootstrap8(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[8] == null) {
            linkCache[8] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(l$q.剩("")),
                            l$q.剩(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[8];
    }

    /**
     * Unlike the other bootstraps, finds a static method and uses the invocation type unchanged,
     * since a static target has no receiver to drop. Example: a requested (String)Charset is
     * looked up as (String)Charset. Names come from l$q.剩.
     */
    private static Object bootstrap6(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[6] == null) {
            linkCache[6] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findStatic(Class.forName(l$q.剩("")),
                            l$q.剩(""),
                            invocationType)
                    .asType(invocationType));
        }
        return linkCache[6];
    }

    /**
     * Slot 0 site, a virtual method from l$q.剩 names with the receiver dropped for the lookup and
     * restored by asType.
     */
    private static Object bootstrap0(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[0] == null) {
            linkCache[0] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(l$q.剩("")),
                            l$q.剩(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[0];
    }

    /**
     * Slot 1 site from AppInto$b.狅 names. The invocation type must have at least one parameter, or
     * dropParameterTypes(0, 1) throws.
     */
    private static Object bootstrap1(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[1] == null) {
            linkCache[1] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(AppInto$b.狅("")),
                            AppInto$b.狅(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[1];
    }

    /**
     * Slot 7 site from l$q.剩 names, cached after the first successful lookup.
     */
    private static Object bootstrap7(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[7] == null) {
            linkCache[7] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(l$q.剩("")),
                            l$q.剩(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[7];
    }

    /**
     * Slot 5 site from AppInto$b.狅 names, built once and then returned from linkCache.
     */
    private static Object bootstrap5(Object ord, String invocationName,
                                     MethodType invocationType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[12];
        }
        if (linkCache[5] == null) {
            linkCache[5] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(AppInto$b.狅("")),
                            AppInto$b.狅(""),
                            invocationType.dropParameterTypes(0, 1))
                    .asType(invocationType));
        }
        return linkCache[5];
    }

    /**
     * Throws the given throwable while the compiler treats it as unchecked. At the call site T is
     * inferred as RuntimeException, and erasure removes the cast at run time, so checked
     * exceptions pass unchanged. The RuntimeException return type lets callers write throw
     * rethrow(x), which marks the path as ending. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable throwable) throws T {
        throw (T) throwable;
    }

    // 以下每个调用都经由一个延迟链接、缓存在 Linkage.cells 中的调用点

    private static Charset charsetOf(String charsetName) {
        // Returns a Charset for a name through call site cell 0. On first use, linkHandle0
        // supplies a bootstrap handle, and Linkage.site runs it with this class's lookup, an empty
        // name and the (String)Charset type. The resulting site, or the LinkageError, is stored in
        // the cell. Later calls read the cell, so a failed link is rethrown on every call without
        // another attempt.
        Linkage linked = Linkage.cells.get(0);
        // null means not yet linked. Two threads may both link here, but keep stores only the
        // first result, and both then use it.
        if (linked == null) {
            try {
                // MethodHandles.lookup() is taken inside NetMG707, so whatever the bootstrap
                // resolves sees this class's access rights.
                linked = Linkage.keep(0, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (LinkageError e) {
                // Storing the error in place of the site makes get() throw it now and on every
                // later call.
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the exact type (String)Charset. The static String argument and the
            // (Charset) cast must match linkType1, otherwise WrongMethodTypeException is thrown.
            return (Charset) ((CallSite) linked.get()).getTarget().invokeExact(charsetName);
        } catch (Throwable error) {
            // Any throwable from get() or from the target leaves unchanged through Linkage.pass,
            // without wrapping.
            throw Linkage.pass(error);
        }
    }

    /**
     * Resolves a static method of NetMG707 with the bootstrap shape (Object, String,
     * MethodType)Object once, and keeps it in cell 1. A ReflectiveOperationException is converted
     * by Linkage.failure into a LinkageError and stored, so later calls rethrow it from get()
     * instead of repeating the lookup.
     */
    private static MethodHandle linkHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Shape shared by every bootstrap-handle lookup and by the bootstrapN methods: an Object first
     * argument, a name and the requested call type, returning the call site as Object.
     */
    private static MethodType linkType0() {
        final Class<?>[] parameters = { Object.class, String.class,
                MethodType.class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Call type for charset lookups: one String in, a Charset out. Both charsetOf and charsetOf2
     * must cast exactly to it.
     */
    private static MethodType linkType1() {
        final Class<?>[] parameters = { String.class };
        return MethodType.methodType(Charset.class, parameters);
    }

    /**
     * Appends one char through cell 2 and returns the same builder, so calls chain as in
     * RequestState. Linking uses linkHandle1 with the (StringBuilder, char)StringBuilder type from
     * linkType2. The char parameter keeps the exact type primitive; passing a Character would not
     * match.
     */
    private static StringBuilder appendChar(StringBuilder tableString, char character) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, character);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for char appends, cached in cell 3 and shared by appendChar, appendChar2
     * and appendChar3. A failure stored here makes all three fail to link.
     */
    private static MethodHandle linkHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for char appends: builder and primitive char in, builder out.
     */
    private static MethodType linkType2() {
        final Class<?>[] parameters = { StringBuilder.class,
                char.class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Appends an arbitrary object through cell 4. The parameter is typed Object, so the value from
     * jObject.get is passed without conversion, and the linked target decides how it is written.
     */
    private static StringBuilder appendObject(StringBuilder tableString, Object object) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(linkHandle2(), MethodHandles.lookup(), "", linkType3()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, object);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle used only by appendObject, cached in cell 5.
     */
    private static MethodHandle linkHandle2() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(5, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for object appends; the Object parameter is what keeps the exact match for any
     * JSON value.
     */
    private static MethodType linkType3() {
        final Class<?>[] parameters = { StringBuilder.class,
                Object.class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Second char-append site, in cell 6. It writes the '=' between key and value. Each use site
     * gets its own cell even though linkHandle1 is shared.
     */
    private static StringBuilder appendChar2(StringBuilder tableString, char character) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, character);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Appends a String through cell 7 and linkHandle3, returning the builder so appendChar2 can
     * follow in the same expression.
     */
    private static StringBuilder appendString(StringBuilder tableString, String string) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, string);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for String appends, cached in cell 8 and shared by appendString through
     * appendString5.
     */
    private static MethodHandle linkHandle3() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for String appends: builder and String in, builder out.
     */
    private static MethodType linkType4() {
        final Class<?>[] parameters = { StringBuilder.class,
                String.class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Closes a reader through cell 9 with type (BufferedReader)void. The invokeExact call has no
     * cast because the target returns void; adding one would change the expected type and fail.
     * RequestState calls it when a read failure is already recorded.
     */
    private static void closeReader(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for closing readers, cached in cell 10 and shared by all six closeReader
     * helpers.
     */
    private static MethodHandle linkHandle4() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(10, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for reader closes. The parameter is BufferedReader, so callers must pass that
     * static type.
     */
    private static MethodType linkType5() {
        final Class<?>[] parameters = { BufferedReader.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Adds b to a as a suppressed exception through cell 11 with type (Throwable, Throwable)void.
     * Argument order matters: the first stays the primary failure.
     */
    private static void addSuppressed(Throwable a, Throwable b) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for suppression, cached in cell 12 and shared by addSuppressed through
     * addSuppressed4.
     */
    private static MethodHandle linkHandle5() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(12, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type taking two Throwables and returning nothing.
     */
    private static MethodType linkType6() {
        final Class<?>[] parameters = { Throwable.class,
                Throwable.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Reader close in cell 13, used in RequestState's catch when no read failure was recorded, so
     * its own failure propagates directly.
     */
    private static void closeReader2(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Reader close in cell 14 for RequestState's normal exit.
     */
    private static void closeReader3(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Suppression site in cell 15. RequestState uses it to attach a response-close failure to
     * responseError.
     */
    private static void addSuppressed2(Throwable a, Throwable b) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Links cell 16 like the other helpers, but the string itself comes from a direct
     * tableString.toString() call. Because linked.get() is not called, a stored link failure is
     * never raised here.
     */
    private static String builderToString(StringBuilder tableString) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        try {
            // Returns the builder's current contents; an empty builder gives "".
            return tableString.toString();
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for builder-to-string conversions, cached in cell 17 and shared by the four
     * builderToString helpers.
     */
    private static MethodHandle linkHandle6() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(17, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for conversions: StringBuilder in, String out.
     */
    private static MethodType linkType7() {
        final Class<?>[] parameters = { StringBuilder.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Prints through cell 18 with type (PrintStream, String)void. The stream is an argument, so
     * the target writes to whatever stream the caller gives, here System.out.
     */
    private static void printLine(PrintStream stream, String message) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType8()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for printing strings, cached in cell 19 and shared by printLine through
     * printLine4.
     */
    private static MethodHandle linkHandle7() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(19, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for string printing, with a void return matching the uncast invokeExact calls.
     */
    private static MethodType linkType8() {
        final Class<?>[] parameters = { PrintStream.class,
                String.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Prints an Object through cell 20. The status line is passed as is, and the target decides
     * its text.
     */
    private static void printObject(PrintStream stream, Object message) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(linkHandle8(), MethodHandles.lookup(), "", linkType9()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle used only by printObject, cached in cell 21.
     */
    private static MethodHandle linkHandle8() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(21, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for object printing: stream and Object in, nothing out.
     */
    private static MethodType linkType9() {
        final Class<?>[] parameters = { PrintStream.class,
                Object.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * String print in cell 22, used for the message after the status line in Request.
     */
    private static void printLine2(PrintStream stream, String message) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType8()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Charset lookup in cell 23, with the same bootstrap handle and type as charsetOf but a
     * separate site, used by Request.
     */
    private static Charset charsetOf2(String charset) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(23, null, e);
            }
        }
        try {
            return (Charset) ((CallSite) linked.get()).getTarget().invokeExact(charset);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Searches one string in another through cell 24 with type (String, String)int. The (int) cast
     * must stay primitive to match linkType10; a cast to Integer would not.
     */
    private static int indexOf(String source, String match) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(linkHandle9(), MethodHandles.lookup(), "", linkType10()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(24, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle used only by indexOf, cached in cell 25.
     */
    private static MethodHandle linkHandle9() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(25, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(25, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for the search: two Strings in, primitive int out.
     */
    private static MethodType linkType10() {
        final Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * String print in cell 26, writing the prefixed, transformed body in Request.
     */
    private static void printLine3(PrintStream stream, String message) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType8()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(26, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Conversion in cell 27. Unlike builderToString it invokes the linked target, so a link
     * failure surfaces here.
     */
    private static String builderToString2(StringBuilder tableString) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(27, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tableString);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * String append in cell 28, adding transformJson's output after the prefix.
     */
    private static StringBuilder appendString2(StringBuilder tableString, String string) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(28, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, string);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * String print in cell 29, writing the body as read when the tested string is absent.
     */
    private static void printLine4(PrintStream stream, String message) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType8()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(29, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, message);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Reader close in cell 30, used on Request's failure path while a read failure is pending.
     */
    private static void closeReader4(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(30, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Suppression site in cell 31, attaching a reader-close failure to Request's read failure.
     */
    private static void addSuppressed3(Throwable a, Throwable b) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(31, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Reader close in cell 32, used when Request's catch has no recorded read failure.
     */
    private static void closeReader5(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(32, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Reader close in cell 33 for Request's normal exit.
     */
    private static void closeReader6(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(33, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Suppression site in cell 34, attaching a response-close failure to Request's primary error.
     */
    private static void addSuppressed4(Throwable a, Throwable b) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(34, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * 从Reader读取一个字符
     *
     * @param reader
     *            Reader流读取指针
     * @return 读取的字符，流结束时为-1
     */
    private static int readChar(Reader reader) {
        // Reads one char through cell 35 with type (Reader)int. The parameter is typed Reader, so
        // a BufferedReader argument still meets the exact type, and the (int) cast must stay
        // primitive.
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(linkHandle10(), MethodHandles.lookup(), "", linkType11()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(35, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle used only by readChar, cached in cell 36.
     */
    private static MethodHandle linkHandle10() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(36, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(36, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for single-char reads: a Reader in, primitive int out.
     */
    private static MethodType linkType11() {
        final Class<?>[] parameters = { Reader.class };
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Char append in cell 37, called by readAll once per character. After the first call, each
     * char costs only a cell read and an exact invoke.
     */
    private static StringBuilder appendChar3(StringBuilder tableString, char character) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(37, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, character);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Conversion in cell 38, producing readAll's result.
     */
    private static String builderToString3(StringBuilder tableString) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(38, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tableString);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * String append in cell 39, adding a mapped value after the separator in transformJson.
     */
    private static StringBuilder appendString3(StringBuilder tableString, String string) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(39, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, string);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * String append in cell 40, writing the separator in transformJson.
     */
    private static StringBuilder appendString4(StringBuilder tableString, String string) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(40, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, string);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * String append in cell 41, writing the first mapped value, which has no separator before it.
     */
    private static StringBuilder appendString5(StringBuilder tableString, String string) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(41, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(tableString, string);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Conversion in cell 42, producing transformJson's result.
     */
    private static String builderToString4(StringBuilder tableString) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(42, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tableString);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * First test of mapValue's chain, in cell 43, linked through linkHandle11 with type (String,
     * String)boolean. The (boolean) cast must stay primitive to match linkType12.
     */
    private static boolean match32(String value, String match) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(43, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Bootstrap handle for all 85 match helpers, cached in cell 44. A failure stored here makes
     * every test in mapValue throw.
     */
    private static MethodHandle linkHandle11() {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, MethodHandles.lookup().findStatic(NetMG707.class, "", linkType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(44, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(44, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Call type for the tests: two Strings in, primitive boolean out.
     */
    private static MethodType linkType12() {
        final Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Test 2 of mapValue, run only after test 1 returned false. Its site is in cell 45, linked
     * through linkHandle11 on first use.
     */
    private static boolean match33(String value, String match) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(45, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 3 of mapValue, run only after 2 earlier tests returned false. Its site is in cell 46
     * and is reused after the first call.
     */
    private static boolean match34(String value, String match) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(46, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 4 of mapValue, reached after 3 earlier tests returned false. Its site lives in cell 47.
     */
    private static boolean match35(String value, String match) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(47, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 5 of mapValue, reached after 4 earlier tests returned false. Its site lives in cell 48.
     */
    private static boolean match36(String value, String match) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(48, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 6 of mapValue, reached after 5 earlier tests returned false. Its site lives in cell 49.
     */
    private static boolean match37(String value, String match) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(49, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 7 of mapValue, reached after 6 earlier tests returned false. Its site lives in cell 50.
     */
    private static boolean match38(String value, String match) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(50, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 8 of mapValue, reached after 7 earlier tests returned false. Its site lives in cell 51.
     */
    private static boolean match39(String value, String match) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(51, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 9 of mapValue, reached after 8 earlier tests returned false. Its site lives in cell 52.
     */
    private static boolean match40(String value, String match) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(52, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 10 of mapValue, reached after 9 earlier tests returned false. Its site lives in cell
     * 53.
     */
    private static boolean match41(String value, String match) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(53, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 11 of mapValue, reached after 10 earlier tests returned false. Its site lives in cell
     * 54.
     */
    private static boolean match42(String value, String match) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(54, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 12 of mapValue, reached after 11 earlier tests returned false. Its site lives in cell
     * 55.
     */
    private static boolean match43(String value, String match) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(55, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 13 of mapValue, reached after 12 earlier tests returned false. Its site lives in cell
     * 56.
     */
    private static boolean match44(String value, String match) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(56, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 14 of mapValue, reached after 13 earlier tests returned false. Its site lives in cell
     * 57.
     */
    private static boolean match45(String value, String match) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(57, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 15 of mapValue, reached after 14 earlier tests returned false. Its site lives in cell
     * 58.
     */
    private static boolean match46(String value, String match) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(58, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 16 of mapValue, reached after 15 earlier tests returned false. Its site lives in cell
     * 59.
     */
    private static boolean match47(String value, String match) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(59, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 17 of mapValue, reached after 16 earlier tests returned false. Its site lives in cell
     * 60.
     */
    private static boolean match48(String value, String match) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(60, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 18 of mapValue, reached after 17 earlier tests returned false. Its site lives in cell
     * 61.
     */
    private static boolean match49(String value, String match) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(61, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 19 of mapValue, reached after 18 earlier tests returned false. Its site lives in cell
     * 62.
     */
    private static boolean match50(String value, String match) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(62, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 20 of mapValue, reached after 19 earlier tests returned false. Its site lives in cell
     * 63.
     */
    private static boolean match51(String value, String match) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(63, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 21 of mapValue, reached after 20 earlier tests returned false. Its site lives in cell
     * 64.
     */
    private static boolean match52(String value, String match) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(64, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 22 of mapValue, reached after 21 earlier tests returned false. Its site lives in cell
     * 65.
     */
    private static boolean match53(String value, String match) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(65, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 23 of mapValue, reached after 22 earlier tests returned false. Its site lives in cell
     * 66.
     */
    private static boolean match54(String value, String match) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(66, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 24 of mapValue, reached after 23 earlier tests returned false. Its site lives in cell
     * 67.
     */
    private static boolean match55(String value, String match) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(67, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 25 of mapValue, reached after 24 earlier tests returned false. Its site lives in cell
     * 68.
     */
    private static boolean match56(String value, String match) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(68, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 26 of mapValue, reached after 25 earlier tests returned false. Its site lives in cell
     * 69.
     */
    private static boolean match57(String value, String match) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(69, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 27 of mapValue, reached after 26 earlier tests returned false. Its site lives in cell
     * 70.
     */
    private static boolean match58(String value, String match) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(70, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 28 of mapValue, reached after 27 earlier tests returned false. Its site lives in cell
     * 71.
     */
    private static boolean match59(String value, String match) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(71, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 29 of mapValue, reached after 28 earlier tests returned false. Its site lives in cell
     * 72.
     */
    private static boolean match60(String value, String match) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(72, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 30 of mapValue, reached after 29 earlier tests returned false. Its site lives in cell
     * 73.
     */
    private static boolean match61(String value, String match) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(73, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 31 of mapValue, reached after 30 earlier tests returned false. Its site lives in cell
     * 74.
     */
    private static boolean match62(String value, String match) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(74, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 32 of mapValue, reached after 31 earlier tests returned false. Its site lives in cell
     * 75.
     */
    private static boolean match63(String value, String match) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(75, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 33 of mapValue, reached after 32 earlier tests returned false. Its site lives in cell
     * 76.
     */
    private static boolean match64(String value, String match) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(76, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 34 of mapValue, reached after 33 earlier tests returned false. Its site lives in cell
     * 77.
     */
    private static boolean match65(String value, String match) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(77, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 35 of mapValue, reached after 34 earlier tests returned false. Its site lives in cell
     * 78.
     */
    private static boolean match66(String value, String match) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(78, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 36 of mapValue, reached after 35 earlier tests returned false. Its site lives in cell
     * 79.
     */
    private static boolean match67(String value, String match) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(79, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 37 of mapValue, reached after 36 earlier tests returned false. Its site lives in cell
     * 80.
     */
    private static boolean match68(String value, String match) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(80, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 38 of mapValue, reached after 37 earlier tests returned false. Its site lives in cell
     * 81.
     */
    private static boolean match69(String value, String match) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(81, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 39 of mapValue, reached after 38 earlier tests returned false. Its site lives in cell
     * 82.
     */
    private static boolean match70(String value, String match) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(82, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 40 of mapValue, reached after 39 earlier tests returned false. Its site lives in cell
     * 83.
     */
    private static boolean match71(String value, String match) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(83, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 41 of mapValue, reached after 40 earlier tests returned false. Its site lives in cell
     * 84.
     */
    private static boolean match72(String value, String match) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(84, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 42 of mapValue, reached after 41 earlier tests returned false. Its site lives in cell
     * 85.
     */
    private static boolean match73(String value, String match) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(85, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 43 of mapValue, reached after 42 earlier tests returned false. Its site lives in cell
     * 86.
     */
    private static boolean match74(String value, String match) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(86, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 44 of mapValue, reached after 43 earlier tests returned false. Its site lives in cell
     * 87.
     */
    private static boolean match75(String value, String match) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(87, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 45 of mapValue, reached after 44 earlier tests returned false. Its site lives in cell
     * 88.
     */
    private static boolean match76(String value, String match) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(88, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 46 of mapValue, reached after 45 earlier tests returned false. Its site lives in cell
     * 89.
     */
    private static boolean match77(String value, String match) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(89, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 47 of mapValue, reached after 46 earlier tests returned false. Its site lives in cell
     * 90.
     */
    private static boolean match78(String value, String match) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(90, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 48 of mapValue, reached after 47 earlier tests returned false. Its site lives in cell
     * 91.
     */
    private static boolean match79(String value, String match) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(91, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 49 of mapValue, reached after 48 earlier tests returned false. Its site lives in cell
     * 92.
     */
    private static boolean match80(String value, String match) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(92, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 50 of mapValue, reached after 49 earlier tests returned false. Its site lives in cell
     * 93.
     */
    private static boolean match81(String value, String match) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(93, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 51 of mapValue, reached after 50 earlier tests returned false. Its site lives in cell
     * 94.
     */
    private static boolean match82(String value, String match) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(94, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 52 of mapValue, reached after 51 earlier tests returned false. Its site lives in cell
     * 95.
     */
    private static boolean match83(String value, String match) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(95, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 53 of mapValue, reached after 52 earlier tests returned false. Its site lives in cell
     * 96.
     */
    private static boolean match84(String value, String match) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(96, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 54 of mapValue, reached after 53 earlier tests returned false. Its site lives in cell
     * 97.
     */
    private static boolean match85(String value, String match) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(97, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 55 of mapValue, reached after 54 earlier tests returned false. Its site lives in cell
     * 98.
     */
    private static boolean match86(String value, String match) {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(98, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 56 of mapValue, reached after 55 earlier tests returned false. Its site lives in cell
     * 99.
     */
    private static boolean match87(String value, String match) {
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(99, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 57 of mapValue, reached after 56 earlier tests returned false. Its site lives in cell
     * 100.
     */
    private static boolean match88(String value, String match) {
        Linkage linked = Linkage.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage.keep(100, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(100, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 58 of mapValue, reached after 57 earlier tests returned false. Its site lives in cell
     * 101.
     */
    private static boolean match89(String value, String match) {
        Linkage linked = Linkage.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage.keep(101, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(101, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 59 of mapValue, reached after 58 earlier tests returned false. Its site lives in cell
     * 102.
     */
    private static boolean match90(String value, String match) {
        Linkage linked = Linkage.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage.keep(102, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(102, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 60 of mapValue, reached after 59 earlier tests returned false. Its site lives in cell
     * 103.
     */
    private static boolean match91(String value, String match) {
        Linkage linked = Linkage.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage.keep(103, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(103, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 61 of mapValue, reached after 60 earlier tests returned false. Its site lives in cell
     * 104.
     */
    private static boolean match92(String value, String match) {
        Linkage linked = Linkage.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage.keep(104, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(104, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 62 of mapValue, reached after 61 earlier tests returned false. Its site lives in cell
     * 105.
     */
    private static boolean match93(String value, String match) {
        Linkage linked = Linkage.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage.keep(105, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(105, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 63 of mapValue, reached after 62 earlier tests returned false. Its site lives in cell
     * 106.
     */
    private static boolean match94(String value, String match) {
        Linkage linked = Linkage.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage.keep(106, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(106, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 64 of mapValue, reached after 63 earlier tests returned false. Its site lives in cell
     * 107.
     */
    private static boolean match95(String value, String match) {
        Linkage linked = Linkage.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage.keep(107, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(107, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 65 of mapValue, reached after 64 earlier tests returned false. Its site lives in cell
     * 108.
     */
    private static boolean match96(String value, String match) {
        Linkage linked = Linkage.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage.keep(108, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(108, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 66 of mapValue, reached after 65 earlier tests returned false. Its site lives in cell
     * 109.
     */
    private static boolean match97(String value, String match) {
        Linkage linked = Linkage.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage.keep(109, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(109, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 67 of mapValue, reached after 66 earlier tests returned false. Its site lives in cell
     * 110.
     */
    private static boolean match98(String value, String match) {
        Linkage linked = Linkage.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage.keep(110, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(110, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 68 of mapValue, reached after 67 earlier tests returned false. Its site lives in cell
     * 111.
     */
    private static boolean match99(String value, String match) {
        Linkage linked = Linkage.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage.keep(111, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(111, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 69 of mapValue, reached after 68 earlier tests returned false. Its site lives in cell
     * 112.
     */
    private static boolean match100(String value, String match) {
        Linkage linked = Linkage.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage.keep(112, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(112, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 70 of mapValue, reached after 69 earlier tests returned false. Its site lives in cell
     * 113.
     */
    private static boolean match101(String value, String match) {
        Linkage linked = Linkage.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage.keep(113, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(113, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 71 of mapValue, reached after 70 earlier tests returned false. Its site lives in cell
     * 114.
     */
    private static boolean match102(String value, String match) {
        Linkage linked = Linkage.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage.keep(114, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(114, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 72 of mapValue, reached after 71 earlier tests returned false. Its site lives in cell
     * 115.
     */
    private static boolean match103(String value, String match) {
        Linkage linked = Linkage.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage.keep(115, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(115, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 73 of mapValue, reached after 72 earlier tests returned false. Its site lives in cell
     * 116.
     */
    private static boolean match104(String value, String match) {
        Linkage linked = Linkage.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage.keep(116, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(116, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 74 of mapValue, reached after 73 earlier tests returned false. Its site lives in cell
     * 117.
     */
    private static boolean match105(String value, String match) {
        Linkage linked = Linkage.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage.keep(117, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(117, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 75 of mapValue, reached after 74 earlier tests returned false. Its site lives in cell
     * 118.
     */
    private static boolean match106(String value, String match) {
        Linkage linked = Linkage.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage.keep(118, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(118, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 76 of mapValue, reached after 75 earlier tests returned false. Its site lives in cell
     * 119.
     */
    private static boolean match107(String value, String match) {
        Linkage linked = Linkage.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage.keep(119, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(119, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 77 of mapValue, reached after 76 earlier tests returned false. Its site lives in cell
     * 120.
     */
    private static boolean match108(String value, String match) {
        Linkage linked = Linkage.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage.keep(120, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(120, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 78 of mapValue, reached after 77 earlier tests returned false. Its site lives in cell
     * 121.
     */
    private static boolean match109(String value, String match) {
        Linkage linked = Linkage.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage.keep(121, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(121, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 79 of mapValue, reached after 78 earlier tests returned false. Its site lives in cell
     * 122.
     */
    private static boolean match110(String value, String match) {
        Linkage linked = Linkage.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage.keep(122, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(122, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 80 of mapValue, reached after 79 earlier tests returned false. Its site lives in cell
     * 123.
     */
    private static boolean match111(String value, String match) {
        Linkage linked = Linkage.cells.get(123);
        if (linked == null) {
            try {
                linked = Linkage.keep(123, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(123, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 81 of mapValue, reached after 80 earlier tests returned false. Its site lives in cell
     * 124.
     */
    private static boolean match112(String value, String match) {
        Linkage linked = Linkage.cells.get(124);
        if (linked == null) {
            try {
                linked = Linkage.keep(124, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(124, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 82 of mapValue, reached after 81 earlier tests returned false. Its site lives in cell
     * 125.
     */
    private static boolean match113(String value, String match) {
        Linkage linked = Linkage.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage.keep(125, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(125, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 83 of mapValue, reached after 82 earlier tests returned false. Its site lives in cell
     * 126.
     */
    private static boolean match114(String value, String match) {
        Linkage linked = Linkage.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage.keep(126, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(126, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Test 84 of mapValue, reached after 83 earlier tests returned false. Its site lives in cell
     * 127.
     */
    private static boolean match115(String value, String match) {
        Linkage linked = Linkage.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage.keep(127, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(127, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Last test of mapValue, number 85, reached after 84 earlier tests returned false. Its site
     * lives in cell 128, the highest slot of Linkage.cells. If it also returns false, mapValue
     * takes its fallback.
     */
    private static boolean match116(String value, String match) {
        Linkage linked = Linkage.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage.keep(128, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType12()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(128, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, match);
        } catch (Throwable error) {
            throw Linkage.pass(error);
        }
    }

    /**
     * Holds one lazily filled slot per call site or bootstrap handle: either the linked value or
     * the LinkageError its linking raised. Slots are written once with compareAndSet. Concurrent
     * first calls may each do the linking work, but all of them end up using the first stored
     * result.
     */
    private static final class Linkage {
        /**
         * 129 slots cover indices 0 to 128, the highest one used by match116. A helper using index
         * 129 would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(129);

        /**
         * The linked CallSite or MethodHandle. When error is set, the keep calls shown store null
         * here.
         */
        final Object value;

        /**
         * Set when linking failed. get() rethrows this same instance on every call.
         */
        final LinkageError error;

        /**
         * Callers pass either a value with a null error or a null value with an error.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new entry only if the slot is still empty, then returns whatever the slot
         * holds. Example: thread A stores site S1 and thread B then offers S2; both calls return
         * S1, and S2 is discarded.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A stored failure wins over the value. The same error object is thrown each time, so
            // its stack trace points at the first linking attempt.
            if (this.error != null) throw this.error;
            else return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and checks the result. It must be a
         * CallSite whose target type equals the requested type in parameters[2]. Example: for
         * linkType2 the target must be exactly (StringBuilder, char)StringBuilder.
         */
        static Object site(MethodHandle handle, Object... parameters) {
            try {
                // invokeWithArguments adapts the three arguments to the handle's declared types,
                // such as the Object first parameter of linkType0.
                final Object value = handle.invokeWithArguments(parameters);
                // A result that is not a CallSite is rejected here, so callers can cast it without
                // further checks.
                if (!(value instanceof CallSite)) throw new ClassCastException();
                // An exact type match is required because the helpers use invokeExact; a target
                // that is only convertible would fail at every call.
                if (!((CallSite) value).getTarget().type().equals(parameters[2])) throw new WrongMethodTypeException();
                return value;
            } catch (Error error) {
                // Errors, including any LinkageError, pass unchanged, so the helpers' catch
                // clauses can store them.
                throw error;
            } catch (Throwable e) {
                // Every other throwable, including the ClassCastException and
                // WrongMethodTypeException raised above, is wrapped in BootstrapMethodError. That
                // is itself a LinkageError, so the calling helper caches it.
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Runs a bootstrap whose first parameter must be MethodHandles.Lookup and which takes at
         * least two parameters. The result is passed through MethodHandles.identity for the class
         * in parameters[2], which checks or converts the value to that type. Failures are reported
         * as in site.
         */
        static Object constant(MethodHandle handle, Object... parameters) {
            try {
                // Rejects handles that cannot receive a Lookup first, before anything is invoked.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // identity(...).invoke converts the value to the requested class, so a value of
                // the wrong type throws here and is then wrapped.
                return MethodHandles.identity((Class<?>) parameters[2]).invoke(handle.invokeWithArguments(parameters));
            } catch (Error error) {
                throw error;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Turns a reflective lookup exception into the matching LinkageError so it can be cached.
         * A cause that is already a LinkageError is returned as is. Example: NoSuchMethodException
         * "x" becomes NoSuchMethodError "x", whose cause is the original exception, or that
         * exception's cause if it has one.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            // Preferring an existing LinkageError cause keeps the most specific error type for
            // callers.
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            // Default for reflective exceptions not matched below; a ClassNotFoundException, for
            // instance, becomes an IncompatibleClassChangeError.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            // These three exception types are unrelated, so at most one of the following checks
            // replaces the default.
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
            // The cause is e's own cause when present, otherwise e. initCause succeeds because the
            // new error was built without a cause.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * Same unchecked-rethrow technique as rethrow. The helpers use it so exceptions from a
         * linked target reach the caller unwrapped.
         */
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
