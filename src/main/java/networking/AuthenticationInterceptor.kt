/*
 * Signs requests in again when the server answers 403, then returns the result of the login or the
 * original response. When client.isAlumniAuth() is true, the request gets cache-control settings,
 * and a 403 triggers a JSON POST to the alumni login endpoint. Otherwise the request gets PAOS
 * headers, and a 403 starts an ECP exchange: GET v2/login, POST the PAOS body with Basic
 * credentials to the ECP URL, then POST the SOAP reply to the SAML Destination. Success goes to
 * client.handleSuccessfulLogin. Failures go through broadcastAuthFailure, clearConnectionPool or
 * handleLoginError, and the 403 response is closed on most of these paths.
 */
package networking

import android.util.Base64
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.preferences.PreferenceKey
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.w3c.dom.Element
import org.xml.sax.SAXException
import app.contact.ExceptionReporter

/**
 * AuthenticationInterceptor
 *
 * Automatically authenticates all outgoing requests to content.
 *
 * @property client the OhioStateCoreOkHttpClient
 */
internal class AuthenticationInterceptor(
    private val client: OhioStateCoreOkHttpClient
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // runBlocking bridges the suspend check into the synchronous intercept call, so the
        // calling thread waits until isAlumniAuth finishes on the IO dispatcher.
        val hasCasCookie = runBlocking(Dispatchers.IO) {
            client.isAlumniAuth()
        }

        if (hasCasCookie) {
            val r = req.newBuilder().let {
                client.addCacheControl(it)
                it.build()
            }

            // r also serves as the template for the login POST below, so that request keeps r's
            // other headers and only changes URL, content headers and method.
            val r2 = chain.proceed(r)

            // 403 auth required
            if (r2.code == 403) {
                client.loginState.value = 1

                try {
                    // The password comes from authStore and may be null; it is passed to the body
                    // builder unchanged.
                    val body = client.buildAlumniAuthBody(
                        client.userId,
                        client.authStore.getString(PreferenceKey.PASSWORD.getKey(), null)
                    )

                    val authRequest = r.newBuilder().apply {
                        url("${client.contentServerUrl}v2/alumni/login")
                        header("Content-Type", "application/json")
                        header("Content-Length", body.contentLength().toString())
                        method("POST", body)
                    }.build()

                    // The login goes out as a separate call on cachedClient, not through
                    // chain.proceed, so it does not continue down this chain.
                    val authResponse = client.cachedClient.newCall(authRequest).execute()
                    // Branch order matters: 401 matches first, 404 or 500 take the "> 400" branch,
                    // 200 or 302 take the success branch, and exactly 400 falls to else.
                    when {
                        // 401: Authentication failed
                        authResponse.code == 401 -> {
                            AppLogger.log("401: Authentication failed")
                            if (client.session.isLoggedIn()) { // Check if the user has successfully logged in yet.
                                // onAuthFailed runs in a new coroutine on the Default dispatcher
                                // and is not awaited, so intercept returns before it finishes.
                                CoroutineScope(Dispatchers.Default).launch {
                                    client.session.onAuthFailed(client)
                                }
                            }
                            client.broadcastAuthFailure(authResponse, r2)
                            client.clearConnectionPool()
                            // r2 is closed because the login response is returned in its place.
                            r2.close()
                        }

                        // > 400: Other error
                        authResponse.code > 400 -> {
                            AppLogger.log("> 400: Other error")
                            ExceptionReporter.reportException(Throwable(authResponse.message))
                            if (client.session.isLoggedIn()) {
                                CoroutineScope(Dispatchers.Default).launch {
                                    client.session.onAuthFailed(client)
                                }
                            }
                            client.broadcastAuthFailure(authResponse, r2)
                            client.clearConnectionPool()
                            r2.close()
                        }

                        authResponse.code < 400 -> {
                            val path = authRequest.url.toUri().path
                            // handleSuccessfulLogin gets the login response, the 403 response and
                            // the request with cache control, and its result becomes this call's
                            // response.
                            return client.handleSuccessfulLogin(authResponse, r2, r, path, LoginDomain.ALUMNI)
                        }

                        else -> {
                            client.broadcastAuthFailure(authResponse, r2)
                            client.clearConnectionPool()
                            r2.close()
                        }
                    }

                    // Reached only after the 401, "> 400" and else branches, so the caller sees
                    // the failed login response.
                    return authResponse
                } catch (e: Exception) {
                    // Any exception from building, sending or handling the login ends up here, and
                    // control then falls through to return r2.
                    ExceptionReporter.reportException(e)
                    client.handleLoginError(e, r2)
                }
            }

            // Responses other than 403 pass through unchanged.
            return r2
        }

        // Add our standard headers
        val request = req.newBuilder().apply {
            // This header advertises ECP support, so the server can answer a 403 login with a PAOS
            // authentication request.
            header("PAOS", "\"ver='urn:liberty:paos:2003-08' ; 'urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp'\"")
            header("Accept", "text/html; application/vnd.paos+xml")
            header("User-Agent", client.userAgent)
            client.addCacheControl(this)
        }.build()

        val authResponse = chain.proceed(request)

        // Authentication needed (Handle 403 requests.)
        if (authResponse.code == 403) {
            client.loginState.value = 1

            // Build the next request
            val initialAuthenticationRequest = req.newBuilder().apply {
                // The original request is reused only for its headers: URL becomes v2/login, and
                // GET with a null body replaces its method and body.
                url("${client.contentServerUrl}v2/login")
                header("PAOS", "\"ver='urn:liberty:paos:2003-08' ; 'urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp'\"")
                header("Accept", "text/html; application/vnd.paos+xml")
                header("User-Agent", client.userAgent)
                method("GET", null)
            }.build()

            // Execute getting the SOAP request.
            val authInit = try {
                // On a network failure the 403 response is closed before rethrowing, so its
                // connection is released.
                client.cachedClient.newCall(initialAuthenticationRequest).execute()
            } catch (e: IOException) {
                authResponse.close()
                throw e
            }
            val ct = authInit.header("Content-Type")
            // Only this exact Content-Type value continues with ECP. Otherwise an error code of
            // 400 or more is returned as is, and any other code goes to handleAuthResponse before
            // the original request is sent again.
            if (ct != "application/vnd.paos+xml") {
                client.clearConnectionPool()
                authResponse.close()

                if (authInit.code >= 400) {
                    return authInit
                }

                // Handle any errors
                client.handleAuthResponse(authInit)

                // Retry request
                return client.cachedClient.newCall(req).execute()
            }

            // Create the Base64 encoded credentials.
            val authHeader =
                "Basic ${
                    "${client.userId}:${client.authStore.getString(PreferenceKey.PASSWORD.getKey(), null)}".toByteArray(StandardCharsets.UTF_8)
                        .let { Base64.encodeToString(it, Base64.NO_WRAP) }.trim()
                }"

            // Start building our ECP request.
            val authInitBody = try {
                // The body is read whole into a string, which lets authInit be closed right after.
                // The Basic header above encodes "userId:password" in UTF-8 with NO_WRAP, e.g.
                // "u:p" becomes "Basic dTpw"; a null password appears as the text "null".
                authInit.body!!.string()
            } catch (e: IOException) {
                authResponse.close()
                throw e
            }
            authInit.close()

            try {
                // Parse ECP request body
                val ecpRequest = client.ecpParser.parseEcpRequest(authInitBody)
                val loginRequestBody = ecpRequest.toPaosRequestBody()

                val loginRequest = req.newBuilder().apply {
                    url(OhioStateCoreService.ecpUrl!!)
                    header("PAOS", "\"ver='urn:liberty:paos:2003-08' ; 'urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp'\"")
                    header("Accept", "text/html; application/vnd.paos+xml")
                    header("Authorization", authHeader)
                    header("Content-Type", "text/xml")
                    // The original request's Cache-Control header is not sent to the ECP endpoint.
                    removeHeader("Cache-Control")
                    method("POST", loginRequestBody)
                }.build()

                // Execute our request and get the response.
                val loginResponse = client.cachedClient.newCall(loginRequest).execute()
                // string() consumes the body, so the next line rebuilds the response around the
                // text it read, keeping the original media type.
                val httpResponseBody = loginResponse.body!!.string()
                // The body has been read whole, so the response is handed on with that text.
                val httpResponse = loginResponse.newBuilder().body(httpResponseBody.toResponseBody(loginResponse.body?.contentType())).build()

                // This when has no else, so 2xx, 3xx and exactly 400 continue to the fault check
                // below.
                when {
                    // 401 : Authentication failed.
                    httpResponse.code == 401 -> {
                        AppLogger.log("401: Authentication failed")
                        if (client.session.isLoggedIn()) {
                            CoroutineScope(Dispatchers.Default).launch {
                                client.session.onAuthFailed(client)
                            }
                        }

                        client.broadcastAuthFailure(httpResponse, authResponse)
                        client.clearConnectionPool()
                        authResponse.close()

                        return httpResponse
                    }

                    // > 400: Other error
                    httpResponse.code > 400 -> {
                        AppLogger.log("> 400: Other error")
                        client.broadcastAuthFailure(httpResponse, authResponse)
                        client.clearConnectionPool()
                        authResponse.close()

                        return httpResponse
                    }
                }

                // Handle errors on the HTTP Body
                if (httpResponseBody.contains("faultstring")) {
                    client.broadcastAuthFailure(httpResponse, authResponse)
                    client.clearConnectionPool()
                    authResponse.close()
                    return httpResponse
                }

                // Parse the response
                val soapResponse = client.ecpParser.parseSoapResponse(httpResponseBody)

                // Now we have to parse the SOAP response with the ECP response.
                val soapRequestBody = soapResponse.toSoapRequestBody(ecpRequest)

                // We need the Destination attribute of the saml2p:Response element.
                val element = soapResponse.document.getElementsByTagName("saml2p:Response").item(0)
                // The Destination of the first saml2p:Response element becomes the URL of the
                // final POST, which carries the SOAP body combined from both ECP messages.
                val destination = (element as Element).getAttribute("Destination")

                val soapRequest = req.newBuilder().apply {
                    url(destination)
                    header("Content-Type", "application/vnd.paos+xml")
                    header("PAOS", "\"ver='urn:liberty:paos:2003-08' ; 'urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp'\"")
                    header("Accept", "text/html; application/vnd.paos+xml")
                    header("User-Agent", client.userAgent)
                    method("POST", soapRequestBody)
                }.build()

                val soapResponse2 = client.cachedClient.newCall(soapRequest).execute()

                // The path passed on is that of v2/login, not of the original request.
                val path = initialAuthenticationRequest.url.toUri().path

                // The original req, without the added headers, goes to handleSuccessfulLogin along
                // with the final response and the 403 response.
                return client.handleSuccessfulLogin(soapResponse2, authResponse, req, path, LoginDomain.OHIO_STATE)

            } catch (e: IllegalArgumentException) {
                // After handleLoginError, control continues to the final return, which hands back
                // the 403 response.
                client.handleLoginError(e, authResponse)
            } catch (e: ParserConfigurationException) {
                client.handleLoginError(e, authResponse)
            } catch (e: SAXException) {
                client.handleLoginError(e, authResponse)
            } catch (e: IOException) {
                authResponse.close()
                throw e
            }
        }

        return authResponse
    }
}
