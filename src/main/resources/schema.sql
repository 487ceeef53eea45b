-- Tables of the app's SQL Server database that searchFragment.find() reads.
CREATE TABLE customers (
    id INT PRIMARY KEY,
    name VARCHAR(100)
);

CREATE TABLE shipments (
    id INT PRIMARY KEY,
    customerid INT REFERENCES customers (id),
    fromdate DATETIME,
    weights INT,
    froms VARCHAR(10),
    tos VARCHAR(10)
);

CREATE TABLE Trips (
    id INT PRIMARY KEY,
    customerid INT REFERENCES customers (id),
    fromdate DATETIME,
    cancarry INT,
    fromt VARCHAR(10),
    tot VARCHAR(10)
);
