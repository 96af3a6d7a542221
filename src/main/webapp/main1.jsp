<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<body>
	<h1>main1</h1>
	<p>${sessionScope.ssoPerson.name}</p>
</body>
</html>
